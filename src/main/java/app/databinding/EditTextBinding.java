/*
 * Holds the edit text and button of an onboarding input layout, passed in by the constructor, plus
 * a field for the OnboardingInputFragment that works with them. The views are fixed at
 * construction, while the fragment field is set later.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.onboarding2.OnboardingInputFragment;

public abstract class EditTextBinding extends ViewDataBinding {
    public final AppCompatEditText mEditText;
    public final MaterialButton mButton;
    public OnboardingInputFragment mViewModel;

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText editText0, MaterialButton button1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mEditText = editText0;
        this.mButton = button1;
    }
}
