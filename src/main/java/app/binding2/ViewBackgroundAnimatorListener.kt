/*
 * Sets each animation frame's value as the view's background color. The animator must produce Int
 * values.
 */
package app.binding2

import android.animation.ValueAnimator
import android.view.View

class ViewBackgroundAnimatorListener(val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(animation.animatedValue as Int)
    }

}
