/*
 * Linear layout manager that logs and drops an IndexOutOfBoundsException thrown during child
 * layout instead of letting it propagate.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only the log entry remains; that layout pass is left unfinished.
            Log.e("TAG", "meet a IOOBE in RecyclerView")
        }
    }

    /**
     * Turning predictive animations off skips RecyclerView's pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations() = false
}
