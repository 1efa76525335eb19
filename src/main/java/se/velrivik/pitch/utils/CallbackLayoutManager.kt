/*
 * A smooth scroller that returns the given limit as its vertical snap preference and calls
 * onLayoutCallback each time its scroll stops.
 */
package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CallbackLayoutManager(
    private val limit: Int,
    private val onLayoutCallback: () -> Unit,
    context: Context
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = limit

    override fun onStop() {
        super.onStop()
        // Runs after the superclass's onStop() on every call.
        onLayoutCallback.invoke()
    }
}
