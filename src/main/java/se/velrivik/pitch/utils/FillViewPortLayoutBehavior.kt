/*
 * Sizes the scrolling child to fill the space the app bar leaves in the parent, using height =
 * parent height − (bar height + bar y). For example, 1000 − (200 + −50) = 850, so the child grows
 * as the bar scrolls off.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FillViewPortLayoutBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val appBar = dependency as AppBarLayout
        val newHeight = (parent.height - (dependency.height + dependency.getY())).toInt()
        // Layout is requested only when the height actually changes.
        if (child.layoutParams == null || child.layoutParams.height != newHeight) {
            child.layoutParams?.height = newHeight
            child.requestLayout()
        }
        super.onDependentViewChanged(parent, child, dependency)
        return false
    }
}
