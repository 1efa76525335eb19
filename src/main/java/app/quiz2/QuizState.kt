package app.quiz2

/**
 * The trivia sign-in state that TheQGameManager publishes: done, or failed with an error.
 */
sealed class QuizState {
    object QuizStateIdle : QuizState()

    class QuizStateError(@JvmField val throwable: Throwable) : QuizState()
}
