/*
 * Walks a ViewGroup's children by index; remove deletes the last returned child and steps the
 * index back so the next child isn't skipped.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View {
        val nextChild = group.getChildAt(index++)
        if (nextChild != null) return nextChild
        throw IndexOutOfBoundsException()
    }

    override fun remove() {
        group.removeViewAt(--index)
    }

}
