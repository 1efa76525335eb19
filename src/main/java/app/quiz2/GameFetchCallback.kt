package app.quiz2

import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed trivia sign-in: drops any queued fetch, clears the request flag so a later sync may try
 * again, and publishes the error to the sync subscribers.
 */
class GameFetchCallback(private val manager: TheQGameManager, private val fetchRunnable: Runnable) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        manager.handler.removeCallbacks(fetchRunnable)
        manager.refreshRequested.set(false)
        manager.gameSubject.onNext(QuizState.QuizStateError(error))
    }
}
