/*
 * Shows a drawable over a circular-reveal widget only while an animation runs, attaching it when
 * the animation starts and removing it when it ends.
 */
package se.velrivik.pitch.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealOverlayListener extends AnimatorListenerAdapter {
    public final Drawable overlayDrawable;
    public final CircularRevealWidget revealWidget;

    public CircularRevealOverlayListener(TransformationBehavior transformationBehavior, CircularRevealWidget widget, Drawable drawable) {
        this.revealWidget = widget;
        this.overlayDrawable = drawable;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so a cancelled transition also
     * clears the overlay instead of leaving it drawn over the widget.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.revealWidget.setCircularRevealOverlayDrawable(null);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.revealWidget.setCircularRevealOverlayDrawable(this.overlayDrawable);
    }
}
