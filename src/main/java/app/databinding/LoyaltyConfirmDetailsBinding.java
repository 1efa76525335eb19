/*
 * Abstract data-binding base for the loyalty details confirmation form. The constructor passes the
 * binding component, root and local field count to ViewDataBinding. It keeps the submit button,
 * terms check box, error text, included input binding and the email and password input layouts as
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment;

public abstract class LoyaltyConfirmDetailsBinding extends ViewDataBinding {
  /**
   * Mutable reference of the fragment type, set from outside rather than by the constructor.
   */
  public LoyaltyConfirmDetailsFragment mFragment;

  public final MaterialButton submitButton;

  public final CheckBox termsCheckBox;

  public final TextView errorText;

  public final LoyaltyCardBinding4 inputBindingHolder;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public LoyaltyConfirmDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, CheckBox termsCheckBox, TextView errorText,
      LoyaltyCardBinding4 inputBindingHolder, TextInputLayout extraLayout, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, TextView unverifiedMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.errorText = errorText;
    this.inputBindingHolder = inputBindingHolder;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
  }
}
