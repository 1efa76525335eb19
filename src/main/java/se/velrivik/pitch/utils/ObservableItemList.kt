package se.velrivik.pitch.utils

import androidx.databinding.ObservableArrayList

/**
 * An observable list that bindings register on (every change rebinds them) and that can be
 * replaced as a whole with setItems.
 */
class ObservableItemList<T> : ObservableArrayList<T>() {

    /** The number of items (Java bindings read it as getCount()). */
    val count: Int get() = size

    fun setItems(items: Collection<T>) {
        clear()
        addAll(items)
    }

    fun setAll(items: Collection<T>) = setItems(items)
}

/** Replaces the list's items as a whole (the shop binding's subcategory row). */
fun <T> se.velrivik.pitch.utils.ObservableArrayList<T>.setItems(items: Collection<T>) {
    clear()
    addAll(items)
}
