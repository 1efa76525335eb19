package app.gwen

import se.velrivik.pitch.gwen.model.Tier

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.gwen.model.Achievement
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.gwen.model.socket.GwenUpdate
import se.velrivik.pitch.gwen.model.socket.LevelUpdate
import se.velrivik.pitch.model.entities.response.GwenUserProgression
import se.velrivik.pitch.model.entities.ProfileCard
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger

/**
 * The user's gamification state from the gamification backend: level, badges (achievements) and
 * character progression, loaded once the backend session exists (fetchGwenToken). Results for the
 * main screen also come through here: a completed achievement tier shows the badge dialog, a
 * level-up the level dialog, and the level shown follows each level update; those updates arrive
 * on [updates] (the gamification socket posts there).
 */
class GwenViewModel(app: Application) : AppComponentViewModel(app) {

    private val sessionDisposables = io.reactivex.disposables.CompositeDisposable()

    val achievementCompleted = ChatMessageState<AchievementUpdate.TierCompletedUpdate>()
    val levelUp = ChatMessageState<LevelUpdate.LevelUpUpdate>()
    @JvmField
    val levelData = MutableLiveData<Level>()

    private val subscription: Disposable = updates.subscribe { update ->
        when (update) {
            is AchievementUpdate.TierCompletedUpdate -> achievementCompleted.postValue(update)
            is LevelUpdate.LevelUpUpdate -> {
                levelUp.postValue(update)
                levelData.postValue(update.level)
            }
            is LevelUpdate.LevelXpUpdate -> levelData.postValue(update.level)
            else -> Unit
        }
    }

    /** The gamification socket while a gamification session exists; its updates go to [updates]. */
    private val socket: Disposable = userSessionRepository.socketUpdates().subscribe(
        { if (it is GwenUpdate) updates.onNext(it) },
        { logger(this).logcatSink.logError("Gamification socket failed", it) }
    )

    /**
     * The user's points as the bindings show them (the profile's loyalty card, the earn-points
     * screen): the backend answers one progression entry per kind of activity, and their points are
     * added up here; null before they are loaded or when there are none.
     */
    @JvmField
    val progression = MutableLiveData<GwenUserProgression?>()

    private val badgeList = MutableLiveData<List<Achievement>>()

    /** The profile's badge row: the latest completed tier of each achievement, as last loaded. */
    @JvmField
    val tiers = se.velrivik.pitch.utils.ObservableArrayList<Tier>()

    /** The user's badges as last loaded; null before they are. */
    val badges: List<Achievement>?
        get() = badgeList.value

    /** The user's level as the profile card shows it (the card binding's level variable). */
    val profileCards: LiveData<Level> get() = levelData

    private val connected = MutableLiveData(false)

    /** True once the gamification backend has answered for this user. */
    val gwenConnected: LiveData<Boolean> = connected

    /**
     * Opens the gamification session (the token is stored by the repository), then loads the
     * user's state.
     */
    fun fetchGwenToken() {
        sessionDisposables.add(
            userSessionRepository.trackUserSession().subscribe(
                { refresh() },
                { logger(this).logcatSink.logError("Gamification session failed", it) }
            )
        )
    }

    fun refresh() {
        val api = userSessionRepository.gwenApi
        setDisposable("level", api.getLevel().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { logger(this).logcatSink.logError("Level load failed", it) },
            onSuccess = {
                connected.value = true
                levelData.value = it
            }
        ))
        setDisposable("achievements", api.getAchievements().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { logger(this).logcatSink.logError("Achievements load failed", it) },
            onSuccess = {
                badgeList.value = it
                tiers.setAll(it.mapNotNull { achievement -> achievement.latestCompletedTier })
                // The backend has answered; observers of the connection re-read the badges.
                connected.value = true
            }
        ))
        setDisposable("progression", api.getCharacterProgression().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { logger(this).logcatSink.logError("Progression load failed", it) },
            onSuccess = { entries ->
                progression.value = entries.firstOrNull()?.let { first ->
                    GwenUserProgression(first.id, entries.sumOf { it.totalPoints })
                }
            }
        ))
    }

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
        socket.dispose()
        sessionDisposables.clear()
    }

    companion object {
        @JvmField
        val updates: PublishSubject<GwenUpdate> = PublishSubject.create()
    }
}
