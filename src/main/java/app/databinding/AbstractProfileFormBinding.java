/*
 * Base for a generated data binding over a payment-details form: the constructor stores the
 * inflated input field, three text input layouts and a hint view, and subclasses implement the
 * three abstract setters that bind the form object, its validation callback and a Boolean. The
 * public fields form, validationErrors and errorVisible hold those variables for the subclass to
 * read when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import actions.ObjectCallback;
import checkout.GssPaymentDetails;

public abstract class AbstractProfileFormBinding extends ViewDataBinding {
    /** Same view as inputField, under the name the layout's binding uses. */
    public final AppCompatEditText securityCodeInput;
    public GssPaymentDetails form;
    public ObjectCallback<GssPaymentDetails> validationErrors;
    public Boolean errorVisible;
    public final AppCompatEditText inputField;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView hintView;

    public abstract void setValidation(ObjectCallback<GssPaymentDetails> objectCallback);
    public abstract void setSubmitEnabled(Boolean bool);
    public abstract void setForm(GssPaymentDetails gssPaymentDetails);

    public AbstractProfileFormBinding(Object obj, View view, int i, AppCompatEditText appCompatEditText, Guideline guideline, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextView textView) {
        super(obj, view, i);
        this.inputField = appCompatEditText;
        // Assigned after inputField, so both final fields refer to the same edit text.
        this.securityCodeInput = this.inputField;
        this.nameLayout = textInputLayout;
        this.emailLayout = textInputLayout2;
        this.passwordLayout = textInputLayout3;
        this.hintView = textView;
    }
}
