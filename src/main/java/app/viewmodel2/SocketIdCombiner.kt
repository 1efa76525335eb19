/*
 * Drops the first value and returns the second with an unchecked cast to R, so T2 must be R.
 */
package app.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction

class SocketIdCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        return t2 as R
    }
}
