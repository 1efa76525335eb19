/*
 * Orders values by string length after casting both to String, so a non-string argument throws
 * ClassCastException.
 */
package app.data

import java.util.Comparator

class LengthComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as String).length.compareTo((o2 as String).length)
    }
}
