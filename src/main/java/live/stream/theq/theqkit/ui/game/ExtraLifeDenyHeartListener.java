/*
 * On click, tells the fragment's extra life listener, if one is set, that the heart was declined,
 * then dismisses the dialog.
 */
package live.stream.theq.theqkit.ui.game;

import android.view.View;

final class ExtraLifeDenyHeartListener implements View.OnClickListener {
    public final ExtraLifeDialogFragment fragment;

    public ExtraLifeDenyHeartListener(ExtraLifeDialogFragment extraLifeDialogFragment) {
        this.fragment = extraLifeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ExtraLifeDialogFragment.ExtraLifeListener extraLifeListener = this.fragment.extraLifeListener;
        if (extraLifeListener != null) {
            extraLifeListener.onDenyUseHeart();
        }
        // Dismissal happens even when no listener is set.
        this.fragment.dismiss();
    }
}
