/*
 * Loads a volleyball squad and its coaches, and turns them into one flat list of section labels
 * and gender-grouped maps for display. loadSquad runs both loaders on the io scheduler and
 * combines their sorted lists. On the main thread it then either replaces squadItems and reports
 * HiddenState, or clears the items and reports an ErrorState whose retry reruns loadSquad.
 * squadLiveData mirrors squadState, and playersByGender and coachesByGender hold the maps from the
 * last load that had entries.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import app.data.VolleyballSquadLoader
import se.velrivik.pitch.model.entities.ResourceLoader
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.GenderedCoaches
import se.velrivik.pitch.model.entities.team.GenderedPlayers
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.VolleyballPlayer
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.asLiveData
import app.pipeline.ModelMapper
import app.pipeline.ResponseMapper
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import pitch.listitems.ItemListLabel

class VolleyballSquadViewModel(app: Application) : AppComponentViewModel(app) {
    val squadItems = ObservableArrayList<Any>()

    /**
     * These maps are replaced only when a load returns a non-empty list. After an empty load they
     * keep the earlier maps, though squadItems no longer shows them.
     */
    var playersByGender = GenderedPlayers()
    var coachesByGender = GenderedCoaches()

    val genderFilter = MutableLiveData(PlayerGender.MAN)

    val squadState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())
    val squadLiveData: LiveData<ViewState> = squadState.asLiveData()

    /**
     * Loading starts on construction, so squadLiveData first gives LoadingState and then the
     * result.
     */
    init {
        loadSquad()
    }

    fun loadSquad() {
        squadState.onNext(LoadingState())

        // fromCallable runs the loader once per subscription; the cast assumes the mapper returns
        // VolleyballPlayer items.
        val squadObservable = Observable.fromCallable(VolleyballSquadLoader(dataRepository))
            .subscribeOn(Schedulers.io())
            .map { ResponseMapper.SORTED_LIST.apply(it) as List<VolleyballPlayer> }

        val coachObservable = Observable.fromCallable(ResourceLoader(dataRepository))
            .subscribeOn(Schedulers.io())
            .map { ModelMapper.SORTED_LIST.apply(it) as List<Coach> }

        // combineLatest fires only after both sources have emitted. Each source emits once, so the
        // lambda runs once per load, and an error from either source ends the stream in onError.
        setDisposable(
            "data",
            Observable.combineLatest(squadObservable, coachObservable) { players, coaches ->
                mutableListOf<Any>().apply {
                    // An empty side adds neither its label nor its map: no players and two coaches
                    // give only the technical squad label followed by coachesByGender.
                    if (players.isNotEmpty()) {
                        playersByGender = GenderedPlayers().apply {
                            // New maps on each load, so groups from an earlier load don't linger
                            // and the maps shown are not changed here on the io thread, before
                            // observeOn.
                            putAll(players.groupBy(VolleyballPlayer::gender))
                        }

                        addAll(listOfNotNull(ItemListLabel(R.string.squad), playersByGender))
                    }

                    if (coaches.isNotEmpty()) {
                        coachesByGender = GenderedCoaches().apply {
                            // groupBy keys on gender; for example, two MAN coaches and one WOMAN
                            // coach give two entries.
                            putAll(coaches.groupBy(Coach::gender))
                        }

                        addAll(listOfNotNull(ItemListLabel(R.string.technical_squad), coachesByGender))
                    }
                }
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable ->
                        squadItems.clear()
                        squadState.onNext(ErrorState(throwable, true) { loadSquad() })
                        logger.error("Error getting Volleyball Squad: $throwable", throwable)
                    },
                    onNext = {
                        squadItems.setAll(it)
                        squadState.onNext(HiddenState)
                    }
                )
        )
    }
}
