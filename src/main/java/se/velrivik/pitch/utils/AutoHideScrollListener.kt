/*
 * Calls hideKeyboard on the list each time it scrolls with a negative dy, but only when autoHide
 * is set.
 */
package se.velrivik.pitch.utils

import androidx.recyclerview.widget.RecyclerView

class AutoHideScrollListener(private val autoHide: Boolean) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (autoHide && dy < 0) {
            hideKeyboard(recyclerView)
        }
    }
}
