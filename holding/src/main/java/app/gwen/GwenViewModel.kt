package app.gwen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.state.ChatMessageState
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.gwen.model.socket.GwenUpdate
import se.velrivik.pitch.gwen.model.socket.LevelUpdate

/**
 * Gamification results for the main screen: a completed achievement tier shows the badge dialog,
 * a level-up the level dialog. Updates arrive on [updates] (the gamification socket and
 * GwenEventWorker post there).
 */
class GwenViewModel(app: Application) : AndroidViewModel(app) {

    val achievementCompleted = ChatMessageState<AchievementUpdate.TierCompletedUpdate>()
    val levelUp = ChatMessageState<LevelUpdate.LevelUpUpdate>()

    private val subscription: Disposable = updates.subscribe { update ->
        when (update) {
            is AchievementUpdate.TierCompletedUpdate -> achievementCompleted.postValue(update)
            is LevelUpdate.LevelUpUpdate -> levelUp.postValue(update)
            else -> Unit
        }
    }

    override fun onCleared() {
        subscription.dispose()
    }

    companion object {
        @JvmField
        val updates: PublishSubject<GwenUpdate> = PublishSubject.create()
    }
}
