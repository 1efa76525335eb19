/*
 * Lazily yields upstream elements only while the predicate holds; the first failing element is
 * consumed and dropped, and from then on the iterator reports no more elements, since state stays
 * 0. Each call to iterator() starts a fresh upstream iterator. Elements ahead of the stop are
 * checked one at a time, never in advance.
 */
package app.flow

class FilterFlow<T>(private val upstream: Flow<T>, private val predicate: (T) -> Boolean) : Flow<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val source = upstream.iterator()
        private var nextValue: T? = null
        // -1 means no element has been looked at yet, 1 means nextValue holds an element that
        // passed, and 0 means iteration has ended.
        private var state = -1

        // Ends the iteration at the first element that fails the predicate.
        private fun computeNext() {
            if (source.hasNext()) {
                val value = source.next()
                if (predicate(value)) {
                    nextValue = value
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) computeNext()
            if (state == 0) throw NoSuchElementException()
            // An unchecked cast rather than !!, because T may itself be nullable and a passed null
            // is a valid element.
            val result = nextValue as T
            nextValue = null
            // Resetting to -1 makes the next hasNext or next pull and test a fresh upstream
            // element.
            state = -1
            return result
        }
    }
}
