/*
 * Sorts story items in ascending order of their ordering value.
 */
package app.local

import java.util.Comparator

class StoryItemOrderingComparator<T> : Comparator<T> {
    /**
     * Any argument that is not a LocalStoryItem throws ClassCastException.
     */
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as LocalStoryItem).ordering, (o1 as LocalStoryItem).ordering)
    }
}
