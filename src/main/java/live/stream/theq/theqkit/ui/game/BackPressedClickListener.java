package live.stream.theq.theqkit.ui.game;

import android.content.DialogInterface;

/**
 * Confirms leaving the game from the back-press dialog.
 */
final class BackPressedClickListener implements DialogInterface.OnClickListener {
    public final SDKGameActivity activity;

    public BackPressedClickListener(SDKGameActivity sDKGameActivity) {
        this.activity = sDKGameActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Goes to the superclass's back handling, not the activity's own override
        SDKGameActivity.superOnBackPressed(this.activity);
    }
}
