/*
 * Property for animating a TextView's text size in pixels. A null view is ignored, a null value
 * sets 0, and get returns 0 for a null view.
 */
package se.velrivik.pitch.utils

import android.util.Property
import android.util.TypedValue
import android.widget.TextView

object TextSizeProperty : Property<TextView, Float>(Float::class.java, "textSize") {

    override fun set(view: TextView?, value: Float?) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, value ?: 0f)
        }
    }

    override fun get(view: TextView?): Float {
        return view?.textSize ?: 0f
    }
}
