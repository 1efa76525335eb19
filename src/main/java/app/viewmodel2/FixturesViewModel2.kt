/*
 * Loads fixtures from the data repository, arranges them into matches and labels, and filters them
 * by competition and tournament for display. invalidate() refreshes the source and subscribes to
 * local storage. Each list is arranged off the main thread, pushed into fixtures, and used to
 * rebuild both name lists and to select the last tournament. filteredFixtures combines fixtures
 * with both filters and posts the first finished match's index on its early lists. Data source
 * errors become an error state whose retry calls invalidate().
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.data.FixtureListMapper
import app.events.ErrorState
import app.events.HiddenState
import app.events.ViewState
import pitch.listitems.ItemListLabel
import app.state.ChatMessageState
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.NullableValue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class FixturesViewModel2(
    app: Application
) : AppComponentViewModel(app), MatchFavoriteSource {

    @JvmField
    val dataSource = dataRepository.matchSource

    @JvmField
    val fixtures: BehaviorSubject<List<Any>> = BehaviorSubject.create()

    /**
     * Replaced in invalidate() with the sorted, distinct competitions of each list. It is empty
     * until the first list arrives.
     */
    @JvmField var competitions = listOf<String>()

    /**
     * Starts as the empty list and is then replaced separately, with the sorted, distinct
     * tournament calendars.
     */
    private var tournamentCalendars = competitions

    /** The tournament names the tournament picker offers. */
    val tournaments: List<String> get() = tournamentCalendars

    /**
     * A null value means no filter, so every match passes.
     */
    val competitionFilter = BehaviorSubject.createDefault(NullableValue<String> (null))

    /**
     * invalidate() sets this on each list to the last calendar in sorted order.
     */
    val tournamentFilter = BehaviorSubject.createDefault(NullableValue<String> (null))

    val competitionName: LiveData<String?> =
        Transformations.map(competitionFilter.toLiveData()) { it.value }

    val tournamentName: LiveData<String?> =
        Transformations.map(tournamentFilter.toLiveData()) { it.value }

    /**
     * Non-match items always pass, and a match passes only if it agrees with each filter that is
     * set. For example, with competition A and no tournament, a match in B is dropped. Emissions
     * within 100 ms collapse into the last one.
     */
    val filteredFixtures: LiveData<List<Any>> = Observable.combineLatest(
        fixtures, competitionFilter, tournamentFilter,
        Function3<List<Any>, NullableValue<String>, NullableValue<String>, List<Any>> { fixtures, competitionFilter, tournamentFilter ->
            var filtered: List<Any> = fixtures.filterTo(ArrayList<Any>()) { o ->
                val match = o as? Match ?: return@filterTo true
                if (competitionFilter.value != null && match.competition != competitionFilter.value
                    || tournamentFilter.value != null && match.tournamentCalendar != tournamentFilter.value) {
                    return@filterTo false
                }
                true
            }
            // A label at the very end has no items below it, so it is dropped
            if (filtered.lastOrNull() is ItemListLabel) {
                val trimmed = filtered.toMutableList()
                trimmed.removeAt(filtered.size - 1)
                filtered = trimmed
            }
            filtered
        }).debounce(100, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            if (!fixturesLoaded)
                // Tried on each filtered list until an index is posted, since
                // a list may hold no finished match.
                fixturesLoaded = postNextMatchIndex(it)
        }
        .toLiveData()

    /**
     * Reset by invalidate() so the first lists after a refresh can post an index again.
     */
    private var fixturesLoaded = false

    /**
     * The loading value is ignored; only whether an error is present decides the state. No state
     * is emitted until both sources have emitted.
     */
    val errorState: Observable<ViewState> = Observable.combineLatest(dataSource.errors, dataSource.loading,
        BiFunction<NullableValue<Throwable>, Boolean, ViewState> { err, _ ->
        if (err.hasValue) {
            ErrorState(err.value!!, true) { invalidate() }
        }
        else {
            HiddenState
        }
    })

    val state = errorState.toLiveData()

    val scrollToMatchIndex = ChatMessageState<Int>()

    val nextMatchIndex = ChatMessageState<Int>()

    val loading = MutableLiveData(true)

    val showSpinner = MutableLiveData(true)

    /**
     * True when any shown match has status BEFORE.
     */
    val hasBeforeMatch: LiveData<Boolean> = Transformations.map(filteredFixtures) { filteredFixtures ->
        filteredFixtures.any { it is Match && it.matchStatus === MatchStatus.BEFORE }
    }

    /**
     * True only for the first BEFORE or LIVE match in the filtered list. For [finished X, live Y,
     * before Z], Y gives true and Z false. An absent card gives index -1, so false. It is always
     * false when the feature is off.
     */
    override fun observeFavorite(fixtureCard: Match): LiveData<Boolean> {
        return Transformations.map(filteredFixtures) {
            if (!KbfcFlavorConfig.instance.favoriteFeature().enabled) {
                return@map false
            }
            val matches = it.filterIsInstance<Match> ()
                .filter { it.matchStatus === MatchStatus.BEFORE || it.matchStatus === MatchStatus.LIVE }
            val firstIndex = matches.indexOfFirst { it.id == fixtureCard.id }
            firstIndex == 0
        }
    }

    init {
        invalidate()
    }

    /**
     * Runs [action] once, on the main thread, when the first fixtures list has arrived.
     */
    fun runOnFirstResult(action: () -> Unit) {
        // Because fixtures is a BehaviorSubject, a list already received also counts.
        setDisposable("first_result", fixtures.take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { action() }))
    }

    fun invalidate() {
        dataSource.refresh()
        // Without this reset, a refreshed list would never post its next-match index.
        fixturesLoaded = false
        // Each emitted list also sets tournamentFilter to its last calendar again.
        setDisposable("data", dataSource.getLocalStorage()
            .observeAll()
            .observeOn(Schedulers.computation()).map { FixtureListMapper.ARRANGE_MATCHES.apply(it) as List<Any> }
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { e: Throwable -> logger.error("Error getting fixtures: $e", e) },
            onNext = {
                fixtures.onNext(it)
                competitions = it
                    .mapNotNull { (it as? Match)?.competition }.distinct().sorted()
                tournamentCalendars = it
                    .mapNotNull { (it as? Match)?.tournamentCalendar }.distinct().sorted()
                tournamentFilter.onNext(NullableValue(tournamentCalendars.lastOrNull()))
            })
        )
    }

    // Posts the index of the first finished match; false when there is none
    fun postNextMatchIndex(): Boolean {
        return postNextMatchIndex(filteredFixtures.value)
    }

    // Posts the index of the first finished match in the given list; false when there is none
    private fun postNextMatchIndex(list: List<Any>?): Boolean {
        // [label, finished A, before B] gives 1. A null list, or one with no match whose status
        // isResult(), gives false and posts nothing.
        return list
            ?.indexOfFirst {
                val status = (it as? Match)?.matchStatus
                status?.isResult() ?: false
            }
            ?.takeIf { it != -1 }
            ?.let {
                nextMatchIndex.postValue(it)
                true
            } ?: false
    }

}
