package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

/**
 * Base binding that exposes the profile fragment as a bindable variable.
 */
public abstract class ProfileFragmentBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public se.velrivik.pitch.ui.fragment.profile.ProfileFragment mViewModel;

    @Bindable
    public ProfileFragment mFragment;

    public ProfileFragmentBinding2(Object obj, View view, int i, int i2) {
        super(obj, view, i);
    }
}
