package live.stream.theq.theqkit.ui.game;

import android.view.View;

import androidx.appcompat.app.e_2;

/**
 * Dismisses the held dialog on any click.
 */
final class DialogDismissListener implements View.OnClickListener {
    public final e_2 dialog;

    public DialogDismissListener(e_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
