/*
 * Combines a state and an error, each wrapped in NullableValue. A present error yields an
 * ErrorState whose retry invalidates the view model's commentsFactory. Otherwise the state passes
 * through, or LoadingState is used when it is empty.
 */
package app.viewmodel2

import app.events.ErrorState
import app.events.LoadingState
import app.events.ViewState
import se.velrivik.pitch.utils.NullableValue

// (state, error) -> ViewState
class StateCombiner<T1 : Any, T2 : Any, R : Any>(private val viewModel: CommentsViewModel) : io.reactivex.functions.BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val error = t2 as NullableValue<*>
        val state = t1 as NullableValue<*>
        return (if (error.value == null) {
            state.value as ViewState? ?: LoadingState()
        } else {
            ErrorState(error.value as Throwable, InvalidateFunction(viewModel.commentsFactory)::invoke)
        }) as R
    }
}
