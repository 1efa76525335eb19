/*
 * Coordinator behavior that shrinks and regrows a bottom view as a sibling RecyclerView is
 * scrolled vertically. It declares a dependency on any RecyclerView. When it first sees one with
 * an adapter, it adds a LastItemSpacingDecoration sized to the view's height and registers an
 * adapter observer that posts a ViewRunnable for this behavior on each data change. Upward drags
 * shrink the view toward minScale; downward drags regrow it toward full size only once the list
 * shows its last item and the drag has passed that item's height. No scroll distance is ever
 * consumed.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.ViewRunnable
import se.velrivik.pitch.R
import kotlin.math.max
import kotlin.math.min

class ScaleBottomViewLayoutBehavior : CoordinatorLayout.Behavior<View> {

    /**
     * Downward distance summed while the last item stays visible; reset to 0 once it is not.
     */
    private var scrolledAmount = 0
    private var pivotX = 0.5f
    private var pivotY = 0.5f

    /**
     * The list currently decorated and observed; it is replaced when a different RecyclerView with
     * an adapter shows up.
     */
    var recyclerView: RecyclerView? = null
        private set
    private var scrollListener: LastItemSpacingDecoration? = null

    /** The spacing decoration this behavior adds to the chat list (removed when the view goes). */
    val halfShadowListener: RecyclerView.ItemDecoration?
        get() = scrollListener

    /**
     * Lower bound for both scale axes; it stays 0 unless a constructor or attribute sets it.
     */
    var minScale: Float = 0f

    /**
     * Sets the minimum scale and the pivot fractions programmatically.
     */
    constructor(minScale: Float, pivotX: Float, pivotY: Float): super() {
        this.minScale = minScale
        this.pivotX = pivotX
        this.pivotY = pivotY
    }

    constructor() : super() {}
    /**
     * XML attributes fall back to the field defaults: minScale 0 and both pivots 0.5.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.ScaleBottomViewLayoutBehavior).apply {
            minScale = getFloat(R.styleable.ScaleBottomViewLayoutBehavior_behaviorMinScale, minScale)
            pivotX = getFloat(R.styleable.ScaleBottomViewLayoutBehavior_behaviorPivotX, pivotX)
            pivotY = getFloat(R.styleable.ScaleBottomViewLayoutBehavior_behaviorPivotY, pivotY)
            recycle()
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Fractions become pixel pivots from the measured size; for example, pivotX 0.5 on a 300
        // px wide view gives 150. Returning false leaves the actual layout to CoordinatorLayout.
        child.pivotX = pivotX * child.measuredWidth
        child.pivotY = pivotY * child.measuredHeight
        return false
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Only a purely vertical scroll is followed; a request with both axes set is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View,
                   dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy < 0) { // If we're scrolling up...
            // Scrolling up shrinks the view at once and leaves scrolledAmount unchanged.
            scaleView(child, dy, minScale)
        } else {
            // Copied to a local so the mutable property can be smart-cast. With no list yet, the
            // last item counts as not visible; with a non-linear layout manager, it counts as
            // visible.
            val recycler = recyclerView
            val isLastItemVisible = if (recycler != null) {
                val layoutManager = recycler.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1
                } else true  // If we are not able to check scroll state, treat the last item as visible
            } else false

            if (isLastItemVisible) {
                // Example: a last child 120 px high and dy 50 per event gives 50, 100, 150, so
                // growing starts on the third event.
                scrolledAmount += dy
                // Height of the last attached child view, or 0 when there is none.
                val lastChildHeight = recyclerView?.let { recyclerView ->
                    recyclerView.getChildAt(recyclerView.childCount - 1)?.height
                } ?: 0

                if (scrolledAmount > lastChildHeight) {
                    scaleView(child, dy, minScale)
                }
            } else {
                scrolledAmount = 0
            }
        }
    }

    override fun onDependentViewChanged(coordinatorLayout: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is RecyclerView) {
            // Only a new list that already has an adapter is taken; the old decoration and
            // observer are removed first, so the old list keeps neither.
            if (recyclerView != dependency && dependency.adapter != null) {
                scrollListener?.apply {
                    recyclerView?.removeItemDecoration(this)
                }
                recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
                // The spacing uses the bottom view's height at this moment.
                scrollListener = LastItemSpacingDecoration(child.height).also {
                    dependency.addItemDecoration(it)
                }
                dependency.adapter?.registerAdapterDataObserver(dataObserver)
                recyclerView = dependency
            }
        }
        // The bottom view's own position and size are not changed here.
        return false
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    /**
     * Every kind of adapter change posts the same ViewRunnable to the list's queue, so it runs
     * after the current change has been dispatched.
     */
    private val dataObserver = object: RecyclerView.AdapterDataObserver() {
        private fun scheduleScaleUpdate() {
            recyclerView?.post(ViewRunnable(this@ScaleBottomViewLayoutBehavior))
        }

        override fun onChanged() {
            scheduleScaleUpdate()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            scheduleScaleUpdate()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            scheduleScaleUpdate()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            scheduleScaleUpdate()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            scheduleScaleUpdate()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            scheduleScaleUpdate()
        }
    }

    companion object {
        /**
         * Sets the scaleX and scaleY values of a view based on the current dy value
         */
        private fun scaleView(view: View, dy: Int, minScale: Float) {
            // Shifts the scale by dy as a fraction of the view's height, then clamps it to
            // [minScale, 1]. Example: height 200, scale 1, dy -50 gives 0.75; a further dy -200
            // gives -0.25, which is clamped to a minScale of 0.5.
            var scaleX = view.scaleX + (dy.toFloat() / view.height.toFloat())
            var scaleY = view.scaleY + (dy.toFloat() / view.height.toFloat())

            // Don't allow the values to be larger or smaller than our min and max
            scaleX = min(1f, scaleX)
            scaleX = max(minScale, scaleX)
            scaleY = min(1f, scaleY)
            scaleY = max(minScale, scaleY)

            view.scaleX = scaleX
            view.scaleY = scaleY
        }
    }
}
