/*
 * Abstract data-binding holder for the loyalty username form: it exposes two edit fields, a
 * continue button, a nested header binding and a fragment field for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyUsernameFragment;

public abstract class LoyaltyUsernameBinding extends ViewDataBinding {

    @NonNull
    public final LoyaltyCardBinding4 headerLayout;
    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final AppCompatEditText usernameField;
    @NonNull
    public final AppCompatEditText confirmField;
    public LoyaltyUsernameFragment fragment;

    /**
     * Arguments map by position: the first edit text becomes usernameField and the second
     * confirmField, followed by the header binding and the button.
     */
    public LoyaltyUsernameBinding(Object dataBindingComponent, View view, int i, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, LoyaltyCardBinding4 upRequestBinding, MaterialButton materialButton) {
        super(dataBindingComponent, view, i);
        this.usernameField = appCompatEditText;
        this.confirmField = appCompatEditText2;
        this.headerLayout = upRequestBinding;
        this.continueButton = materialButton;
    }
}
