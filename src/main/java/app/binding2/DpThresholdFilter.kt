/*
 * Keeps a height only if it is strictly greater than 150 dp in pixels. Null or smaller heights
 * become 0.
 */
package app.binding2

import se.velrivik.pitch.utils.NavigationUtils

class DpThresholdFilter(private val view: OffsetView) : (Int?) -> Int? {
    override fun invoke(height: Int?): Int? {
        val dpThreshold = height != null && height.toFloat() > NavigationUtils.dpToPx(150f, view.resources)
        return if (dpThreshold) height else 0
    }
}
