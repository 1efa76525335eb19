/*
 * Hides the chat state once loadHistory has finished loading.
 */
package app.onboarding3

import app.events.HiddenState

class ChatIdleHandler(private val viewModel: ChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.uiState.postValue(HiddenState)
}
