package actions

import android.view.View

/**
 * Unlike the callback types, T here is invariant.
 */
interface ViewObjectBinder<T> {
    fun bind(view: View, data: T)
    fun createBinding(item: T): ViewCallback

    companion object {
        /** The flags a binder uses when its caller passes none (as ItemBinding.defaultFlags). */
        @JvmField
        val defaultFlags = 0
    }
}
