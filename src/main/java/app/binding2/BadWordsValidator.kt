/*
 * Returns true, cast to R, when bad words were found, loading is in progress, or either text is
 * blank.
 */
package app.binding2

import io.reactivex.functions.Function4

class BadWordsValidator<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    override fun apply(title: T1, description: T2, badWords: T3, loading: T4): R {
        return (badWords as Boolean || loading as Boolean || (title as CharSequence).isBlank() || (description as CharSequence).isBlank()) as R
    }
}
