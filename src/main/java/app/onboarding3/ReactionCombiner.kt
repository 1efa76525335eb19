/*
 * Combines two values by keeping only the second, cast to R.
 */
package app.onboarding3

import io.reactivex.functions.BiFunction

internal class ReactionCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2) = t2 as R
}
