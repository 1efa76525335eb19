package se.velrivik.pitch.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.min

/**
 * Scales the FAB against the dependant view: the FAB is shown as the dependant view is scaled down
 * and hidden while the dependant view is at full scale.
 *
 * This is to be used together with ScaleBottomViewLayoutBehavior
 */
class ShowOnScaleFabBehavior : CoordinatorLayout.Behavior<FloatingActionButton> {

    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only views whose behavior is ScaleBottomViewLayoutBehavior drive this FAB, so the change
     * handler always sees that behavior.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        return dependency.layoutParams is CoordinatorLayout.LayoutParams
                && (dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior is ScaleBottomViewLayoutBehavior
    }


    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        // Custom animations based on ScaleBottomViewLayoutBehavior
        val fab = child
        // The FAB sits above the visible part of the dependency and follows its scaled height.
        fab.translationY = -dependency.height.toFloat() * dependency.scaleY

        val minScaleSize = (dependency.layoutParams as? CoordinatorLayout.LayoutParams)
                ?.behavior?.let { it as? ScaleBottomViewLayoutBehavior }
                ?.minScale ?: 0f
        // With minScale 0.5, a dependency scale of 1 gives 1 - (0.5 / 0.5) * 1 = 0 and a scale of
        // 0.5 gives 1, so the FAB grows as the dependency shrinks.
        val scaleX = 1 - (dependency.scaleX - minScaleSize) / (1 - minScaleSize) * dependency.scaleX
        val scaleY = 1 - (dependency.scaleY - minScaleSize) / (1 - minScaleSize) * dependency.scaleY
        // The FAB is hidden only when a scale is exactly 0. INVISIBLE keeps it laid out.
        fab.visibility = if (min(scaleX, scaleY) == 0.0f) View.INVISIBLE else View.VISIBLE
        fab.scaleX = scaleX
        fab.scaleY = scaleY
        return true
    }

    /**
     * Only purely vertical nested scrolls are accepted; combined axes are rejected.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: FloatingActionButton, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
