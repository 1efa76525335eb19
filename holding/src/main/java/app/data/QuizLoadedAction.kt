package app.data

import app.quiz.SocialViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * Ends the refreshing state once a quiz request finishes, whether it succeeded or failed (the
 * request's start set it).
 */
class QuizLoadedAction(private val viewModel: SocialViewModel) : Action {
    override fun run() {
        viewModel.stopRefreshing()
    }
}
