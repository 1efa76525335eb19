/*
 * Abstract data-binding base for the shop login dialog. The constructor passes the binding
 * component, root and local field count to ViewDataBinding. It keeps the four buttons, the button
 * row and the email and password fields as final fields. Two mutable fields of the fragment type
 * hold the dialog fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment;

public abstract class ShopLoginDialogBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment mfragment;
  public ShopLoginDialogFragment mFragment;

  public final MaterialButton loginButton;

  public final MaterialButton registerButton;

  public final MaterialButton forgotButton;

  public final MaterialButton cancelButton;

  public final LinearLayout buttonRow;

  public final TextInputEditText emailField;

  public final TextInputEditText passwordField;

  /**
   * Subclasses must pass the views in this exact parameter order, because several parameters share
   * a type and swapping two buttons would still compile.
   */
  public ShopLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginButton, MaterialButton registerButton, MaterialButton forgotButton,
      MaterialButton cancelButton, LinearLayout buttonRow, ImageView iconView,
      LinearLayout contentLayout, TextInputEditText emailField, TextInputEditText passwordField,
      TextView titleView, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.forgotButton = forgotButton;
    this.cancelButton = cancelButton;
    this.buttonRow = buttonRow;
    this.emailField = emailField;
    this.passwordField = passwordField;
  }
}
