/*
 * Puts the chat into its error state with the failure, on the error path of loadHistory and
 * sendAnswer.
 */
package app.onboarding3

import app.events.ErrorState

internal class ChatErrorHandler(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = viewModel.uiState.postValue(ErrorState(throwable, false, null, null))
}
