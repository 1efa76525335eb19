package app.binding2

import android.animation.ValueAnimator
import android.view.View

/**
 * Paints the row's background with each colour the highlight animator produces.
 */
class ItemViewColorUpdateListener(private val itemView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        itemView.setBackgroundColor(animation.animatedValue as Int)
    }
}
