/*
 * Builds the fixtures list for a screen. invalidate refreshes the match repository, maps its items
 * into fixture sections off the main thread and pushes them into fixturesSource. filteredFixtures
 * combines that list with the tournament filter, and the matchday flag, favorites and the
 * first-load scroll target are derived from it. mState turns a repository error into an error
 * state whose retry calls invalidate again, and otherwise hides. invalidate runs from init and
 * keeps its subscription under one tag.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.map
import app.events.ErrorState
import app.events.HiddenState
import app.events.ViewState
import app.state.ChatMessageState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.pipeline.MatchListMapper
import pitch.listitems.ItemListLabel
import pitch.repo.MatchRepository
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.toLiveData

/**
 * View model for the fixtures list
 */
class FixturesViewModel(app: Application) : AppComponentViewModel(app), MatchFavoriteSource {

    @JvmField
    val repository: MatchRepository = dataRepository.newCommentSource

    val fixturesSource = BehaviorSubject.create<List<Any>>()

    val tournamentFilter = BehaviorSubject.createDefault<NullableValue<String>>(NullableValue())
    var tournamentNames = listOf<String>()

    /**
     * Emits only after both errors and loading have emitted; the loading value does not affect the
     * result.
     */
    val mState: Observable<ViewState> = Observable.combineLatest(repository.errors, repository.loading) { d: NullableValue<*>, loading: Boolean ->
        if (d.hasValue) {
            ErrorState(d.value as Throwable, true, ::invalidate)
        } else {
            HiddenState
        }
    }

    /**
     * A null or blank filter becomes null, so a cleared filter reads as no selection.
     */
    val selectedTournament = tournamentFilter.toLiveData().map { if (it.value != null && it.value?.isNotBlank() == true) it.value else null }

    fun getFixtures(): List<Any> {
        return fixturesSource.value ?: listOf<Any>()
    }

    /**
     * With a null filter every item passes; with a filter, only Match items of that tournament
     * stay, so labels drop out. Example: filter "Cup" over [label, Cup match, League match] gives
     * [Cup match].
     */
    val filteredFixtures = Observable.combineLatest(fixturesSource, tournamentFilter) { fixtures: List<Any>, tournamentFilter: NullableValue<String> ->
        val filteredFixtures = ArrayList<Any>()
        fixtures.forEach { fixture ->
            if (tournamentFilter.value == null || ((fixture as? Match)?.tournamentName == tournamentFilter.value)) {
                filteredFixtures.add(fixture)
            }
        }
        @Suppress("USELESS_CAST")
        filteredFixtures as List<Any>
    }.toLiveData()

    fun invalidate() {
        repository.refresh()
        // Reset so that the next list after a refresh scrolls to its first label again.
        scrollHandled = false
        var fixturesDisposable = repository.observeVariantItems()
                        .observeOn(Schedulers.computation())
                        .map { MatchListMapper.FIXTURE_SECTIONS.apply(it) as List<Any> }
                        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { logger.error("Error getting fixtures: $it", it) },
                onNext = { fixtures: List<Any> ->
                    fixturesSource.onNext(fixtures)
                    tournamentNames = fixtures.mapNotNull { (it as? Match)?.tournamentName }.toSet().toList()

                    // On the first load, scroll to the first label in the list
                    if (!scrollHandled) {
                        // Indexes into the filtered list the screen shows, not into the raw
                        // fixtures.
                        val firstUpcomingMatch = filteredFixtures.value?.indexOfFirst { it is ItemListLabel }
                        // Null means no filtered list yet and -1 means no label; either way
                        // scrollHandled stays false and the next emission tries again.
                        if (firstUpcomingMatch != null && firstUpcomingMatch != -1) {
                            scrollPosition.postValue(firstUpcomingMatch)
                            scrollHandled = true
                        } else {
                            scrollHandled = false
                        }
                    }
                })
        // Stored under one fixed tag, so each invalidate keeps its subscription in the same slot.
        setDisposable(TAG_DATA, fixturesDisposable)
    }

    var scrollHandled = false
    val scrollIndex = ChatMessageState<Int>()
    val scrollPosition = ChatMessageState<Int>()

    val loading = MutableLiveData(true)
    val refreshing = MutableLiveData(true)
    val emptyState = MutableLiveData(false)

    /** Whether the fixtures are loading, as the layout's header texts read it. */
    @JvmField
    val headerFlag: MutableLiveData<Boolean> = loading

    /** The fixtures the list shows now (the tournament filter applied); empty before the first load. */
    fun getDisplayedItems(): List<Any> = filteredFixtures.value ?: emptyList()
    /**
     * True when any shown match has status BEFORE.
     */
    val isMatchDayLiveData = filteredFixtures.map { it.any { it is Match && it.matchStatus == MatchStatus.BEFORE } }
    val uiState = mState.toLiveData()

    /**
     * Returns false for every card when favorites are off. Otherwise only the first shown match
     * that is BEFORE or LIVE counts. Example: shown [finished A, upcoming B, live C] marks only B.
     */
    override fun observeFavorite(fixtureCard: Match): LiveData<Boolean> {
        return filteredFixtures.map {
            if (!FlavorConfig.features().favoritesEnabled) {
                return@map false
            }
            val fixtures = it.filterIsInstance<Match>()
            val favoriteFixture = fixtures.filter { it.matchStatus == MatchStatus.BEFORE || it.matchStatus == MatchStatus.LIVE }.firstOrNull()
            favoriteFixture?.id == fixtureCard.id
        }
    }

    /**
     * Comes after the property declarations because Kotlin runs initializers in order, and
     * invalidate uses fixturesSource, filteredFixtures, scrollHandled and scrollPosition.
     */
    init {
        invalidate()
    }

    /**
     * Runs [action] once, on the main thread, when the first fixtures list has arrived.
     */
    fun runOnFirstResult(action: () -> Unit) {
        // take(1) fires once; since fixturesSource is a BehaviorSubject, an already loaded list
        // triggers the action right away.
        setDisposable("first_result", fixturesSource.take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { action() }))
    }

    companion object {
        private const val TAG_DATA = "data"
    }
}
