/*
 * Reacts to a dialog being dismissed, with the action fixed by the constructor that built it. For
 * a check-in places binding (type 0) it unbinds the binding. For a confirm dialog (type 1) it
 * calls the dialog's negative callback with the dismissed dialog, so dismissing counts as the
 * negative answer.
 */
package app.binding2;

import android.content.DialogInterface;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import app.dialog.ConfirmDialogFragment;
import app.databinding.CheckinPlacesBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DialogDismissListener(ConfirmDialogFragment confirmDialogFragment) {
        this.type = 1;
        this.target = confirmDialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.type == 0) {
            ViewDataBinding checkinPlacesBinding = (CheckinPlacesBinding) this.target;
            // On dismiss, the binding's field observers are all unregistered (ViewDataBinding.unbind).
            checkinPlacesBinding.unbind();
        } else {
            ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
            Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
            Function1<DialogInterface, Unit> onNegative = confirmDialogFragment.getOnNegative();
            // With no negative callback set, dismissing this dialog does nothing.
            if (onNegative != null) {
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dlg");
                onNegative.invoke(dialogInterface);
            }
        }
    }

    public DialogDismissListener(CheckinPlacesBinding checkinPlacesBinding) {
        this.type = 0;
        this.target = checkinPlacesBinding;
    }
}
