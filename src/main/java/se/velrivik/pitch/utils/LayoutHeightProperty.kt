/*
 * Animatable Property over a view's layout-params height; it reads 0 when the view or params are
 * missing and ignores null values.
 */
package se.velrivik.pitch.utils

import android.util.Property
import android.view.View

object LayoutHeightProperty : Property<View, Int>(Int::class.javaObjectType, "layout_height") {
    override fun get(view: View?) = view?.layoutParams?.height ?: 0
    override fun set(view: View?, value: Int?) {
        if (view != null && value != null) view.setHeight(value)
    }
}
