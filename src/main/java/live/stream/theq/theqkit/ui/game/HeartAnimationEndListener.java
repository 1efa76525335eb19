/*
 * Hides the used-heart animation view in the activity once the animation ends; start, repeat and
 * cancel events do nothing.
 */
package live.stream.theq.theqkit.ui.game;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import live.stream.theq.theqkit.R;

public final class HeartAnimationEndListener implements Animator.AnimatorListener {
    public final SDKGameActivity activity;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public HeartAnimationEndListener(SDKGameActivity sDKGameActivity) {
        this.activity = sDKGameActivity;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation is hidden as
     * well.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.activity.findViewById(R.id.usedHeartAnimationView);
        lottieAnimationView.setVisibility(View.GONE);
    }
}
