package app.binding2

import se.velrivik.pitch.utils.NavigationUtils

class DpThresholdFilter(private val view: OffsetView) : (Int?) -> Int? {
    override fun invoke(p1: Int?): Int? {
        // Null, or values at or below 150dp in pixels, become 0. At density 2 the limit is 300px:
        // 300 gives 0 and 301 gives 301.
        val dpThreshold = p1 != null && p1.toFloat() > NavigationUtils.dpToPx(150f, view.resources)
        val toReturn = if (dpThreshold) p1 else 0
        return toReturn
    }
}
