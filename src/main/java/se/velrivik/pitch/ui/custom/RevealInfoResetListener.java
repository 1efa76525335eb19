/*
 * Resets a circular-reveal widget's radius when an animation ends, so after the reveal finishes
 * the widget is no longer clipped to the animated circle.
 */
package se.velrivik.pitch.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealInfoResetListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealWidget;

    public RevealInfoResetListener(TransformationBehavior transformationBehavior, CircularRevealWidget widget) {
        this.revealWidget = widget;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The info is written back through setRevealInfo so the widget applies the change and
        // redraws, rather than relying on mutating the returned object.
        CircularRevealWidget.RevealInfo revealInfo = this.revealWidget.getRevealInfo();
        // Float.MAX_VALUE is the radius Material's reveal widgets treat as no reveal in progress,
        // which draws the widget unclipped.
        revealInfo.radius = Float.MAX_VALUE;
        this.revealWidget.setRevealInfo(revealInfo);
    }
}
