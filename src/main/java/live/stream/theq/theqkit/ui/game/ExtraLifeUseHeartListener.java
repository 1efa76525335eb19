/*
 * On click, tells the fragment's extra life listener, if one is set, that the heart should be
 * used, then dismisses the dialog.
 */
package live.stream.theq.theqkit.ui.game;

import android.view.View;

final class ExtraLifeUseHeartListener implements View.OnClickListener {
    public final ExtraLifeDialogFragment fragment;

    public ExtraLifeUseHeartListener(ExtraLifeDialogFragment extraLifeDialogFragment) {
        this.fragment = extraLifeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ExtraLifeDialogFragment.ExtraLifeListener extraLifeListener = this.fragment.extraLifeListener;
        if (extraLifeListener != null) {
            extraLifeListener.onUseHeartClicked();
        }
        // Dismissal happens even when no listener is set.
        this.fragment.dismiss();
    }
}
