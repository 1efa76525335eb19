package app.chat

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/**
 * Shows the chat history's reactions one after the other through the view model.
 */
class ChatHistoryCallback(private val viewModel: ChatViewModel, private val kind: Int) : Function<List<Reaction>, Completable> {
    override fun apply(reactions: List<Reaction>): Completable = viewModel.scheduleReactions(reactions)
}
