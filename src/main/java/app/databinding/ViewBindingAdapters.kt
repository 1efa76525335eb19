package app.databinding

import android.view.View
import android.view.ViewGroup

/** Binding adapters of the story layouts that the generated bindings call directly. */
object ViewBindingAdapters {
    /** Sets the view's height to [size] px; 0 or less lets it wrap its content. */
    @JvmStatic
    fun bindSize(view: View, size: Int) {
        val params = view.layoutParams ?: return
        val height = if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT
        if (params.height != height) {
            params.height = height
            view.layoutParams = params
        }
    }
}
