/*
 * Task that hides the question status and then hides the fragment's question layout.
 */
package live.stream.theq.theqkit.ui.game;

import android.view.View;
import android.view.ViewGroup;

final class HideLayoutRunnable implements Runnable {
    public final QuestionFragment fragment;

    public HideLayoutRunnable(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }

    @Override
    public final void run() {
        this.fragment.hideQuestionStatus();
        ViewGroup layout = this.fragment.getLayout();
        // A null layout skips only the second step; the status is already hidden.
        if (layout != null) {
            // INVISIBLE keeps the layout's space reserved.
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
