package se.velrivik.pitch.utils

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import java.util.ArrayList

/**
 * An ArrayList that reports each structural change to data-binding list callbacks. The registry is
 * created on the first callback, so until then every notify call does nothing.
 */
class ObservableArrayList<T> : ArrayList<T>(), ObservableList<T>{

    /**
     * Transient, so the callback registry is never serialized with the elements.
     */
    @Transient
    private var listeners: ListChangeRegistry? = null

    override fun addOnListChangedCallback(callback : ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners = listeners ?: ListChangeRegistry()
        listeners?.add(callback)
    }

    override fun add(element : T) : Boolean {
        return super.add(element).also { result ->
            if (result) {
                // super.size is read after the add, so the new element sits at size - 1; a list of
                // 4 after the add reports position 3.
                notifyItemRangeInserted(super.size - 1, 1)
            }
        }
    }

    override fun add(index : Int, element : T) {
        super.add(index, element)
        notifyItemRangeInserted(index, 1)
    }

    override fun addAll(index : Int, elements : Collection<T>) : Boolean {
        return super.addAll(index, elements).also { result ->
            if (result) {
                notifyItemRangeInserted(index, elements.size)
            }
        }
    }

    override fun addAll(elements : Collection<T>) : Boolean {
        // Captured before the add. With 3 items plus 2 added, this reports 2 items inserted at
        // position 3.
        val previousSize = super.size
        return super.addAll(elements).also { result ->
            if (result) {
                notifyItemRangeInserted(previousSize, super.size - previousSize)
            }
        }
    }

    override fun clear() {
        // Size is read before clearing, and clearing an empty list sends no removal.
        val sizeOfList = super.size
        super.clear()
        if (sizeOfList != 0) {
            notifyItemRangeRemoved(0, sizeOfList)
        }
    }

    /**
     * @return size of this list
     * */
    fun getCount(): Int {
        return super.size
    }

    /**
     * Notify the list that the specified number of items is inserted starting at the specified
     * position.
     *
     * @param positionStart position of first item inserted.
     * @param itemCount count of items inserted.
     */
    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        listeners?.notifyInserted(this, positionStart, itemCount)
    }

    /**
     * Notify the list that the specified number of items is removed starting at the specified
     * position.
     *
     * @param positionStart position of first item removed.
     * @param itemCount count of items removed.
     */
    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        listeners?.notifyRemoved(this, positionStart, itemCount)
    }

    override fun removeRange(fromIndex : Int, toIndex : Int) {
        super.removeRange(fromIndex, toIndex)
        // toIndex is exclusive, so removing 2 until 5 reports 3 items starting at 2.
        notifyItemRangeRemoved(fromIndex, toIndex - fromIndex)
    }

    override fun removeOnListChangedCallback(callback : ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners?.remove(callback)
    }

    /**
     * Notifies binder that list item at specified position was changed.
     *
     * @param position index of changed item.
     */
    fun notifyItemChanged(position: Int) {
        listeners?.notifyChanged(this, position, 1)
    }

    /**
     * Assign new list to this set of data
     * @param list data you need to set
     */
    fun setAll(list : List<T>) {
        // Going to super skips the per-item notifications; a single whole-list change is sent
        // instead.
        super.clear()
        super.addAll(list)
        // Notify that the entire list has been changed
        listeners?.notifyChanged(this)
    }

    override fun removeAt(index : Int): T {
        return super.removeAt(index).also {
            notifyItemRangeRemoved(index, 1)
        }
    }

    override fun set(index : Int, element : T): T {
        return super.set(index, element).also {
            listeners?.notifyChanged(this, index, 1)
        }
    }

    override fun remove(element : T): Boolean {
        // Delegates to the overridden removeAt, so only the first equal element is removed and it
        // is reported with its index.
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else false
    }
}
