/*
 * Retry action that reloads the quiz with the captured id.
 */
package app.quiz

internal class QuizRetry(private val viewModel: SocialViewModel, private val quizId: Long) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadQuiz(quizId)
    }
}
