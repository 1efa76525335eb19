/*
 * Hides the fragment's animation view once the animation ends; start, repeat and cancel events do
 * nothing.
 */
package live.stream.theq.theqkit.ui.game;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import live.stream.theq.theqkit.R;

public final class VideoAnimationEndListener implements Animator.AnimatorListener {
    public final QuestionFragment fragment;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public VideoAnimationEndListener(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation is hidden too.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.fragment.getView().findViewById(R.id.animationView);
        lottieAnimationView.setVisibility(View.GONE);
    }
}
