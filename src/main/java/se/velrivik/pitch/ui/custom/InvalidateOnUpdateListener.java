/*
 * Redraws the given view on every animation frame, so drawing that depends on animated state
 * refreshes while the animator runs.
 */
package se.velrivik.pitch.ui.custom;

import android.animation.ValueAnimator;
import android.view.View;

public class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public InvalidateOnUpdateListener(TransformationBehavior transformationBehavior, View view) {
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.invalidate();
    }
}
