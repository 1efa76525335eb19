package app.data

import app.quiz.SocialViewModel
import io.reactivex.functions.Action

/**
 * Ends the refreshing state once a quiz request finishes, whether it succeeded or failed (the
 * request's start set it). RxJava 2, like the backend API the request comes from.
 */
class QuizLoadedAction(private val viewModel: SocialViewModel) : Action {
    override fun run() {
        viewModel.stopRefreshing()
    }
}
