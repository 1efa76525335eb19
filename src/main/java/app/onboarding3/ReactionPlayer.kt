package app.onboarding3

import app.data.ActionRunnable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/**
 * Adds the reactions of new chat steps to the chat: all at once, or, when [animate] is set, one by
 * one, each after a pause of [REACTION_DELAY_MS] as if typed.
 */
class ReactionPlayer(
    private val animate: Boolean,
    private val viewModel: ChatViewModel
) : Function<List<Reaction>, Completable> {

    override fun apply(reactions: List<Reaction>): Completable =
        if (animate) {
            Observable.fromIterable(reactions).concatMapCompletable { reaction ->
                Completable.timer(REACTION_DELAY_MS, TimeUnit.MILLISECONDS)
                    .andThen(Completable.fromAction { viewModel.addReaction(reaction) })
            }
        } else {
            Completable.fromAction(ActionRunnable(viewModel, reactions))
        }

    companion object {
        const val REACTION_DELAY_MS = 1100L
    }
}
