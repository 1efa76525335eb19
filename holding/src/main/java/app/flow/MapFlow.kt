/*
 * Lazily applies transform to each upstream element when next is called, while hasNext simply
 * defers to the upstream iterator.
 */
package app.flow

class MapFlow<T, R>(private val upstream: Flow<T>, private val transform: (T) -> R) : Flow<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val source = upstream.iterator()

        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): R = transform(source.next())
    }
}
