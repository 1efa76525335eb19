package app.pipeline

import app.chat.ChatViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import se.velrivik.pitch.model.entities.chat.Attachment

/**
 * Sends a picked attachment as the user's answer: the chat runs on its local history, so the
 * answer joins the shown reactions.
 */
class AnswerSender(private val viewModel: ChatViewModel) : Function<Attachment, Completable> {
    override fun apply(attachment: Attachment): Completable =
        Completable.fromAction { viewModel.reactionsList.add(attachment) }
}
