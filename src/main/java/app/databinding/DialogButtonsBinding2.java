/*
 * Abstract data-binding class that carries a Dialog and two click listeners as bindable variables;
 * it holds no view references, so any view wiring belongs to a concrete subclass.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DialogButtonsBinding2 extends ViewDataBinding {
  @Bindable
  public Dialog dialog;

  @Bindable
  public View.OnClickListener positiveListener;

  @Bindable
  public View.OnClickListener negativeListener;

  /**
   * Passes the binding component, root view and observed-field count straight to ViewDataBinding.
   */
  public DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
