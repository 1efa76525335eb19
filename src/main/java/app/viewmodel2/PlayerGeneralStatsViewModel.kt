package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import app.data.paging.PlayerStatsMappers
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/**
 * A player's general stats, one entry per tournament. [load] picks the player and loads them;
 * [refresh] loads the same player's stats again (the retry of the error state that
 * [RefreshErrorHandler] posts). The state is hidden while stats are shown or none were asked for,
 * LoadingState while a request runs.
 */
class PlayerGeneralStatsViewModel(app: Application) : AppComponentViewModel(app) {
    val stateSubject: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(HiddenState)
    val state: LiveData<ViewState> = stateSubject.toLiveData()

    val statsSubject: BehaviorSubject<List<PlayerStats>> = BehaviorSubject.createDefault(emptyList())
    val stats: LiveData<List<PlayerStats>> = statsSubject.toLiveData()

    /** The player whose stats are shown; null until [load]. */
    var playerId: Long? = null
        private set

    fun load(playerId: Long) {
        this.playerId = playerId
        refresh()
    }

    /** Loads the stats of the player last given to [load] again; nothing happens before that. */
    fun refresh() {
        val id = playerId ?: return
        stateSubject.onNext(LoadingState())
        setDisposable("stats", dataRepository.apiFor(ApiVariant.DEFAULT).getPlayerStats(id)
            .map(PlayerStatsMappers.statsList)
            .subscribeBy(onError = RefreshErrorHandler(this), onSuccess = {
                statsSubject.onNext(it)
                stateSubject.onNext(HiddenState)
            }))
    }
}
