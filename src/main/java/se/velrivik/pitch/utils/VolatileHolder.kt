package se.velrivik.pitch.utils

/**
 * A simple volatile holder.
 */
abstract class VolatileHolder<T> {
    /**
     * Writes become visible to other threads at once, but read-then-write sequences are not
     * atomic.
     */
    @Volatile
    var value: T? = null
}
