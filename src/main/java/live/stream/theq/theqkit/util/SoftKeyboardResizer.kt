/*
 * Shrinks an activity's first content child to the visible window area while the soft keyboard is
 * shown. assistActivity creates an instance whose init registers a global layout listener. Each
 * layout pass measures the visible frame and, only when its height changed, sets the child's
 * height and requests layout.
 */
package live.stream.theq.theqkit.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

@Suppress("unused")
class SoftKeyboardResizer private constructor(activity: Activity) {
    private val contentView: View by lazy {
        activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    }
    /**
     * Last visible height handled; starting at 0 makes the first nonzero measurement trigger an
     * adjustment.
     */
    private var previousContentHeight = 0
    private val contentParams: FrameLayout.LayoutParams

    private fun visibleFrameHeight(): Int = Rect().let { visibleFrame ->
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        visibleFrame.bottom - visibleFrame.top
    }

    private fun adjustContentHeight() {
        val visibleHeight = visibleFrameHeight()
        if (visibleHeight != previousContentHeight) {
            val rootViewHeight = contentView.rootView.height
            val heightDifference = rootViewHeight - visibleHeight

            // Consider keyboard is open if heightDifference is larger than a quarter of the screen
            when {
                // E.g. root 2000, visible 1200: the difference of 800 exceeds 500, so the height
                // becomes 1200. Otherwise the full root height is restored.
                heightDifference > rootViewHeight / 4 -> contentParams.height = rootViewHeight - heightDifference
                else -> contentParams.height = rootViewHeight
            }
            contentView.requestLayout()
            previousContentHeight = visibleHeight
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            // The new instance is referenced afterwards only by the layout listener registered in
            // init.
            SoftKeyboardResizer(activity)
        }
    }

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener { adjustContentHeight() }
        contentParams = contentView.layoutParams as FrameLayout.LayoutParams
    }
}
