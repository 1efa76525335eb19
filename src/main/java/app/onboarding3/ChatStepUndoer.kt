/*
 * Undoes the newest chat step and restores the chat to the step before it, with that step's answer
 * cleared.
 */
package app.onboarding3

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep

class ChatStepUndoer(private val viewModel: ChatViewModel) : (ChatActiveStep) -> Unit {
    override fun invoke(activeStep: ChatActiveStep) {
        // The list must hold at least two steps, or removeAt or last() throws.
        viewModel.chatSteps.removeAt(viewModel.chatSteps.size - 1)
        viewModel.chatSteps.last().clearAnswer()
        viewModel.chatSteps.notifyItemChanged(viewModel.chatSteps.size - 1)
        // The reactions are rebuilt from every remaining step, so they replace the list instead of
        // being appended to it.
        viewModel.reactions.postValue(viewModel.chatSteps.map { it.reactions }.flatten())
        viewModel.keyboard.postValue(viewModel.chatSteps.last().keyboard)
    }
}
