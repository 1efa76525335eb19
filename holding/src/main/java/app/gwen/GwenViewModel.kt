package app.gwen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.gwen.model.Achievement
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.model.entities.response.GwenUserProgression
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger

/**
 * The user's gamification state from the gamification backend: level, badges (achievements) and
 * character progression. It loads once the backend session exists (fetchGwenToken).
 */
class GwenViewModel(app: Application) : AppComponentViewModel(app) {

    private val sessionDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    @JvmField
    val levelData = MutableLiveData<Level>()

    @JvmField
    val progression = MutableLiveData<List<GwenUserProgression>>()

    val badges = MutableLiveData<List<Achievement>>()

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
            onSuccess = { badges.value = it }
        ))
        setDisposable("progression", api.getCharacterProgression().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { logger(this).logcatSink.logError("Progression load failed", it) },
            onSuccess = { progression.value = it }
        ))
    }

    override fun onCleared() {
        super.onCleared()
        sessionDisposables.clear()
    }
}
