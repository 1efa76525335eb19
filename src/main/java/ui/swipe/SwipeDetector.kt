package ui.swipe

import android.content.Context
import android.view.ViewConfiguration

/**
 * Holds the swipe tracking state and the scaled touch slop of the given context.
 */
class SwipeDetector(
    ctx: Context,
    val listener: (SwipeDirection) -> Unit
) {
    /**
     * In pixels, scaled for screen density; read once from the given context.
     */
    val touchSlop = ViewConfiguration.get(ctx).scaledTouchSlop
    var downX = 0f
    var downY = 0f
    var swiping = false
}
