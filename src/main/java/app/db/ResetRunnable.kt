package app.db

import app.quiz2.QuizState
import app.quiz2.TheQGameManager
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Posted by TheQGameManager.clearCache: gives the manager a fresh state subject and clears the
 * request flag, so the next sync starts a new sign-in.
 */
class ResetRunnable(private val manager: TheQGameManager) : Runnable {
    override fun run() {
        manager.gameSubject = PublishSubject.create<QuizState>()
        manager.refreshRequested.set(false)
    }
}
