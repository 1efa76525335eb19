/*
 * Base list-change callback whose handlers all do nothing, so a subclass overrides only the events
 * it needs.
 */
package se.velrivik.pitch.utils

import androidx.databinding.ObservableList

/**
 * T is bounded to ObservableList so handlers receive the concrete list type.
 */
open class NoOpObservableCallback<T : ObservableList<*>> : ObservableList.OnListChangedCallback<T>() {
    override fun onChanged(sender: T) {
    }

    override fun onItemRangeChanged(sender: T, dataBindingId: Int, itemCount: Int) {
    }

    override fun onItemRangeInserted(sender: T, start: Int, count: Int) {
    }

    override fun onItemRangeMoved(sender: T, dataBindingId: Int, arg1: Int, itemCount: Int) {
    }

    override fun onItemRangeRemoved(sender: T, start: Int, count: Int) {
    }
}
