/*
 * Builds the basketball team screen as one ordered item list and a loading state. The items stream
 * combines the store's fixtures, the squad, the technical squad and the basketballTable subject.
 * It rebuilds the list whenever any of them emits. refresh runs from init and from the error
 * retry; it asks the store to refresh and loads the table, whose result or null is pushed into
 * basketballTable. Labels and banners signal fixturesClicks or tablesClicks, and observeFavorite
 * reads the same items.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import se.velrivik.pitch.utils.LiveDataReactiveStreams
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import app.state.ChatMessageState
import app.pipeline.BasketballTableMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.subscribeBy
import pitch.listitems.ItemListLabel
import pitch.listitems.ViewAllFixturesButton
import pitch.listitems.ViewAllTablesButton
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.BasketballPlayer
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.GenderedCoaches
import se.velrivik.pitch.model.entities.team.GenderedPlayers
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.signal
import se.velrivik.pitch.utils.toLiveData
import java.util.concurrent.TimeUnit

class BasketballViewModel(app: Application) : AppComponentViewModel(app), MatchFavoriteSource {
    val settings = teamsRepository.basketballStore
    /**
     * Has no initial value, so items emits nothing until loadBasketballTable first pushes a table
     * or a null.
     */
    val basketballTable = BehaviorSubject.create<NullableValue<BasketballTable>>()
    /**
     * One banner instance is reused in every rebuilt list; its click signals the same event as the
     * fixtures label.
     */
    val fixturesBanner = ViewAllFixturesButton().apply {
        onClick = { fixturesClicks.signal() }
    }
    val tablesBanner = ViewAllTablesButton().apply {
        onClick = { tablesClicks.signal() }
    }
    var squadPlayers = GenderedPlayers()
    var squadCoaches = GenderedCoaches()
    /**
     * Starts as MAN. This class reads it only in loadBasketballTable, so a change reaches the
     * table on the next load.
     */
    val mGender = BehaviorSubject.createDefault(PlayerGender.MAN)
    val genderData: LiveData<PlayerGender> = mGender.toLiveData()

    /**
     * Cleared when the comments sheet of a fixture card is dismissed.
     */
    val clearFlag = androidx.lifecycle.MutableLiveData<Boolean>()

    val fixturesClicks = ChatMessageState<Unit>()
    val tablesClicks = ChatMessageState<Unit>()

    /**
     * combineLatest waits until all four sources have emitted once, and squad and coach failures
     * become empty lists so they cannot hold the list back. The list is built on a computation
     * thread, and debounce keeps only the last list of a burst within 200 ms.
     */
    val items: LiveData<ArrayList<Any>> = LiveDataReactiveStreams.fromPublisher(Flowable.combineLatest(
        settings.fixtures().toFlowable(),
        teamsRepository.getBasketballSquad()
            .onErrorResumeNext { Single.just(emptyList()) }
            .toFlowable(),
        teamsRepository.getBasketballTechSquad()
            .onErrorResumeNext { Single.just(emptyList()) }
            .toFlowable(),
        basketballTable.toFlowable(BackpressureStrategy.LATEST),
        Function4 { matches: List<Match>, squadPlayers: List<BasketballPlayer>, squadCoaches: List<Coach>, table: NullableValue<BasketballTable> ->
            arrayListOf<Any>().apply {
                // Last played match, or else the first upcoming one, in reversed order
                val pairAfterLast = matches.asReversed().run {
                    // Worked example: if the reversed list is [F1, P1, F2] with only P1 played,
                    // the pair is 1 and true. With no played match it is the first FIXTURE or LIVE
                    // index and false, or -1 if there is none.
                    val indexOfLastPlayed = indexOfLast { (it as? Match)?.matchStatus == MatchStatus.PLAYED }
                    if (indexOfLastPlayed != -1) indexOfLastPlayed to true
                    else indexOfFirst { (it as? Match)?.matchStatus in arrayOf(MatchStatus.FIXTURE, MatchStatus.LIVE) } to false
                }
                val (indexOfLastPlayed, playedNotScheduledOrLive) = pairAfterLast
                // With -1 the whole fixtures section, label and banner included, is left out.
                if (indexOfLastPlayed != -1) {
                    add(ItemListLabel(R.string.fixtures_and_results, R.string.view_all) { fixturesClicks.signal() })
                    // A played match also shows the entry after it in the reversed list, so for
                    // [F1, P1, F2] both P1 and F2 are added; getOrNull skips a missing next entry.
                    if (playedNotScheduledOrLive) {
                        matches.asReversed().getOrNull(indexOfLastPlayed)?.run(::add)
                        matches.asReversed().getOrNull(indexOfLastPlayed + 1)?.run(::add)
                    } else {
                        matches.asReversed().getOrNull(indexOfLastPlayed)?.run(::add)
                    }
                    if (!KbfcFlavorConfig.instance.features().bannersDisabled) {
                        add(fixturesBanner)
                    }
                }
                // The tables section needs a non-null table with at least one entry; a null from a
                // failed or skipped load just omits it.
                table.value?.run {
                    if (entries.isNotEmpty()) {
                        addAll(listOf(
                            ItemListLabel(R.string.tables, R.string.to_all_tables) { tablesClicks.signal() },
                            getTrimmedTable()
                        ))
                        if (!KbfcFlavorConfig.instance.features().bannersDisabled) {
                            add(tablesBanner)
                        }
                    }
                }

                if (squadPlayers.isNotEmpty()) {
                    // A new GenderedPlayers on each emission: the one shown is never changed off the
                    // main thread. An empty new list keeps the old map but leaves it out of the items.
                    this@BasketballViewModel.squadPlayers = GenderedPlayers()
                    this@BasketballViewModel.squadPlayers.putAll(squadPlayers.groupBy { it.gender })
                    addAll(listOf(
                        ItemListLabel(R.string.squad),
                        this@BasketballViewModel.squadPlayers,
                    ))
                }
                if (squadCoaches.isNotEmpty()) {
                    // Same rule as the players, grouped by coach gender.
                    this@BasketballViewModel.squadCoaches = GenderedCoaches()
                    this@BasketballViewModel.squadCoaches.putAll(squadCoaches.groupBy { it.gender })
                    addAll(listOf(
                        ItemListLabel(R.string.technical_squad),
                        this@BasketballViewModel.squadCoaches,
                    ))
                }
            }
        }).subscribeOn(Schedulers.computation()).debounce(200L, TimeUnit.MILLISECONDS))

    /**
     * combineLatest needs both tableState and loading to have emitted. Loading wins over an error,
     * an error state offers refresh as its retry, and otherwise the indicator is hidden.
     */
    val loadingState: LiveData<ViewState> =
            Observable.combineLatest(settings.tableState, settings.loading, BiFunction<NullableValue<Throwable>, Boolean, ViewState> { tableState, loading ->
                when {
                    loading -> LoadingState()
                    tableState.hasValue -> ErrorState(tableState.value!!, true, this::refresh)
                    else -> HiddenState
                }
            }).toLiveData()

    /**
     * Starts loading at construction, which also supplies the first basketballTable value that
     * items needs.
     */
    init {
        refresh()
    }

    /**
     * The gender falls back to MAN if mGender holds no value. On success the mapped table is
     * pushed, and on error a null is pushed and logged, so each load ends with one value in
     * basketballTable.
     */
    fun loadBasketballTable() {
        // getIdentifier returns 0 for a missing resource. A lookup returning 0 or failing skips
        // the table request and stores a null table.
        try {
            getApplication<Application>().resources.getIdentifier("basketball_super_league", "string", getApplication<Application>().packageName)
        } catch (ignored: Throwable) {
            null
        }?.takeIf { it != 0 }?.let { leagueNameRes ->
            addDisposable("basketball_table", teamsRepository.getBasketballTable(mGender.value ?: PlayerGender.MAN)
                    .map(BasketballTableMapper(this, leagueNameRes))
                    .subscribeBy(
                            onError = {
                                basketballTable.onNext(NullableValue(null))
                                logger.log.log("Error fetch basketball table")
                            },
                            onSuccess = {
                                basketballTable.onNext(NullableValue(it))
                            }
                    ))
        } ?: basketballTable.onNext(NullableValue(null))
    }

    fun refresh() {
        settings.refresh(false)
        loadBasketballTable()
    }

    /**
     * True only when favorites are enabled and the card has the id of the first BEFORE or LIVE
     * match in the current items. It is recomputed on each items emission, and matches left out of
     * items never count.
     */
    override fun observeFavorite(fixtureCard: Match): LiveData<Boolean> = items.map {
        KbfcFlavorConfig.instance.flags().favoritesEnabled && it.filterIsInstance<Match>()
            .filter { it.matchStatus == MatchStatus.BEFORE || it.matchStatus == MatchStatus.LIVE }
            .firstOrNull()?.id == fixtureCard.id
    }
}
