/*
 * Abstract binding base for the enable-biometric screen. It keeps typed references to the close,
 * enable, skip and later buttons, the content and coordinator layouts and the included header
 * binding, so callers reach those views directly. It also declares a biometricFragment variable
 * field, which this constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment;

public abstract class EnableBiometricBindingBase extends ViewDataBinding {

    public final ImageButton closeButton;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialButton enableButton;
    public final MaterialButton skipButton;
    public final AbstractUserHeaderBinding includedToolbar;
    public final MaterialButton laterButton;

    public EnableBiometricFragment biometricFragment;

    public EnableBiometricBindingBase(Object obj, View root, int localFieldCount, Barrier barrier,
                                         ImageButton imageButton, ConstraintLayout constraintLayout,
                                         CoordinatorLayout coordinatorLayout, MaterialButton materialButton,
                                         ImageView imageView, MaterialButton materialButton2, AbstractUserHeaderBinding abstractUserHeaderBinding,
                                         MaterialButton materialButton3, TextView contentTitle) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(obj, root, localFieldCount);

        this.closeButton = imageButton;

        this.contentLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.enableButton = materialButton;
        this.skipButton = materialButton2;
        this.includedToolbar = abstractUserHeaderBinding;
        this.laterButton = materialButton3;
    }
}
