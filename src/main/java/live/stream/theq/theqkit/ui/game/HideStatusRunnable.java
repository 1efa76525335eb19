/*
 * Wraps the fragment's hideQuestionStatus as a Runnable so it can be scheduled as a task.
 */
package live.stream.theq.theqkit.ui.game;

final class HideStatusRunnable implements Runnable {
    public final QuestionFragment fragment;

    public HideStatusRunnable(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }

    @Override
    public final void run() {
        this.fragment.hideQuestionStatus();
    }
}
