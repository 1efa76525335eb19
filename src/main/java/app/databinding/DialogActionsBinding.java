/*
 * Base type for the binding of the view_dialog_help layout. It holds a Dialog and three
 * click-listener variables that concrete subclasses take through the abstract setters.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  // variables
  public android.view.View.OnClickListener dismissClickListener;
  public android.view.View.OnClickListener confirmClickListener;
  public android.view.View.OnClickListener cancelClickListener;
  public Dialog dialog;

  public DialogActionsBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /** Inflates the help dialog's layout (view_dialog_help), whose binding is a DialogActionsBinding. */
  @NonNull
  public static DialogActionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns the inflated binding without adding
    // its root to any view group.
    return androidx.databinding.DataBindingUtil.inflate(inflater, se.velrivik.pitch.kbfc.R.layout.view_dialog_help, null, false);
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  public abstract void setDismissClickListener(@Nullable View.OnClickListener dismissClickListener);

  public abstract void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener);

  public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);
}
