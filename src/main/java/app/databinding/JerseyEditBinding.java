/*
 * Abstract data-binding class for a form with a submit button, name and number edit texts, title,
 * subtitle and error texts and three LinearLayout containers, all held as final references. Its
 * single bindable variable is typed as InputPhoneFragment, so layout expressions reach that
 * fragment directly; applying it to the views is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.onboarding2.InputPhoneFragment;

@SuppressWarnings("unchecked")
public abstract class JerseyEditBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull

  public final TextView subtitleText;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull

  public final AppCompatTextView errorText;

  @NonNull

  public final AppCompatEditText nameInput;

  @NonNull

  public final AppCompatEditText numberInput;

  @NonNull
  public final LinearLayout actionRow;

  @Bindable
  public InputPhoneFragment viewModel;

  /**
   * The sheet argument is accepted but not stored; the other nine views become the final fields,
   * and the binding component, root and field count go to ViewDataBinding.
   */
  public JerseyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, LinearLayout inputContainer, AppCompatTextView titleText,
      TextView subtitleText, LinearLayout errorContainer, AppCompatTextView errorText,
      AppCompatEditText nameInput, AppCompatEditText numberInput, LinearLayout actionRow,
      LinearLayout sheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputContainer = inputContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.actionRow = actionRow;
  }
}
