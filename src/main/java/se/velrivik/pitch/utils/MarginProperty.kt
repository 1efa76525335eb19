/*
 * Animatable Property over a view's margins, where the flags choose which sides are read and
 * written as one value.
 */
package se.velrivik.pitch.utils

import android.util.Property
import android.view.View
import android.view.ViewGroup

class MarginProperty(
    private val left: Boolean = true,
    private val top: Boolean = true,
    private val right: Boolean = true,
    private val bottom: Boolean = true
) : Property<View, Int>(Int::class.javaObjectType, "layout_margin") {
    /**
     * Returns the largest enabled margin; for example, top 8 and left 16 with all flags on gives
     * 16, and it gives 0 without MarginLayoutParams.
     */
    override fun get(view: View?): Int {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams
        return maxOf(
            if (top) lp?.topMargin ?: 0 else 0,
            if (bottom) lp?.bottomMargin ?: 0 else 0,
            if (left) lp?.leftMargin ?: 0 else 0,
            if (right) lp?.rightMargin ?: 0 else 0
        )
    }

    /**
     * Writes the value to enabled sides and keeps the others; views without MarginLayoutParams are
     * left alone.
     */
    override fun set(view: View?, value: Int?) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams
        if (lp != null && value != null) {
            lp.setMargins(
                if (left) value else lp.leftMargin,
                if (top) value else lp.topMargin,
                if (right) value else lp.rightMargin,
                if (bottom) value else lp.bottomMargin
            )
            // requestLayout is needed because changing the params in place does not start a new
            // layout pass.
            view?.requestLayout()
        }
    }
}
