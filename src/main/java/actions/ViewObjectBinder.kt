package actions

import android.view.View

/**
 * Unlike the callback types, T here is invariant.
 */
interface ViewObjectBinder<T> {
    fun bind(view: View, data: T)
    fun createBinding(item: T): ViewCallback
}
