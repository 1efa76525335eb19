/*
 * Retry action that clears an error by emitting HiddenState on commentsState.
 */
package app.viewmodel2

import app.events.HiddenState

class ResetStateAction(private val viewModel: TopicViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.commentsState.onNext(HiddenState)
    }

}
