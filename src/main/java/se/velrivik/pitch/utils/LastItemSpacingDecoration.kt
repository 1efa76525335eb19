/*
 * Adds bottom spacing below the last item of a RecyclerView only.
 */
package se.velrivik.pitch.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, only adapter position 4 gets bottomSpacing; every other item gets zero
        // offsets.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.set(0, 0, 0, bottomSpacing)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
