/*
 * Abstract binding for a profile layout that exposes a RecyclerView and a ProfileFragment
 * variable; subclasses implement setFragment, and the constructor passes the mapping arguments on
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public abstract class ProfileBinding3 extends ViewDataBinding{

    public final RecyclerView recyclerView;
    public ProfileFragment fragment;

    public ProfileBinding3(Object obj,View root, int variableNumber, RecyclerView recyclerView) {
        super(obj,root, variableNumber);
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(ProfileFragment fragment);
}
