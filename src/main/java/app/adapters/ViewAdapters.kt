package app.adapters

import android.view.View

/** View adapters of the story layouts that the generated bindings call directly. */
object ViewAdapters {
    /** Pads the view's bottom by [bottom] px (the system inset the story screen reports). */
    @JvmStatic
    fun setPadding(view: View, bottom: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }
}
