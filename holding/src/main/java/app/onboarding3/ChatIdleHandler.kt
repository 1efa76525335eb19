package app.onboarding3

import app.events.ViewState

class ChatIdleHandler(private val viewModel: ChatViewModel) : () -> Unit {
    /**
     * Posts the idle state, whatever state was shown before.
     */
    override fun invoke() = viewModel.uiState.postValue(ViewState.Idle)
}
