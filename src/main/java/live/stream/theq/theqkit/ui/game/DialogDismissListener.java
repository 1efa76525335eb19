/*
 * Click handler that dismisses the alert dialog it was given, regardless of which view was
 * clicked.
 */
package live.stream.theq.theqkit.ui.game;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
