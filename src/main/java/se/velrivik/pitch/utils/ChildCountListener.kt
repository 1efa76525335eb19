package se.velrivik.pitch.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A hierarchy listener which can be used to monitor the number of child views and use that to apply
 * the given width ratio of it's parent to it's child views.
 */
class ChildCountListener(private val widthRatio: Double, private val recyclerView: RecyclerView) :
    ViewGroup.OnHierarchyChangeListener {

    private var lastItemCount = 0

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child != null && parent != null) {
            val layoutParams = child.layoutParams
            // Each added child gets widthRatio of the parent's measured width, e.g. 1000 × 0.8 =
            // 800. Before the parent is measured, this gives 0.
            layoutParams.width = (parent.measuredWidth * widthRatio).toInt()
            child.layoutParams = layoutParams
            refreshItemCount()
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        refreshItemCount()
    }

    private fun refreshItemCount() {
        // Uses the adapter's item count, not the number of child views; with no adapter the count
        // is 0.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // Only a change in count triggers the update, so recycling views at a steady count does
        // nothing.
        if (itemCount != lastItemCount) {
            lastItemCount = itemCount
            recyclerView.apply {
                // is post() really needed here?
                post(this::softUpdate)
            }
        }
    }
}
