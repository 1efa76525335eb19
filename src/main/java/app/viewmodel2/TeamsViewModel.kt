/*
 * Feeds the team hub. Teams, players, coaches and variant tables are loaded and rebuilt into one
 * flat row list in matchList, and the three sources' error and loading flags are folded into a
 * single ViewState. Sport trends are loaded per branch into sportTrendsSubject. Construction runs
 * in declaration order: the first init builds stateLive, the buttons and signals are created, and
 * the second init refreshes, subscribes, loads football trends and wires the button clicks.
 * observeFavorite derives each fixture card's star from matchList.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import app.state.ChatMessageState
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pitch.listitems.ViewAllFixturesButton
import pitch.listitems.ViewAllTablesButton
import pitch.listitems.ViewWholeSquadButton
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.ui.fragment.team.TeamsFragment.PagerAdapter.SportBranch
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.observableToLiveData
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState

/**
 * Фича "Команды"
 */
class TeamsViewModel(app: Application) : AppComponentViewModel(app), MatchFavoriteSource {

    /**
     * Последний выбранный пол игроков
     */
    @Volatile
    var selectedGender: PlayerGender? = null

    /** Репозитории данных */
    @JvmField
    val teamsSource = teamsSourceRepository.teams
    val playersSource = teamsSourceRepository.players
    val coachesSource = teamsSourceRepository.coaches
    @JvmField
    val matchList: ObservableArrayList<Any> = ObservableArrayList()

    /** The fixture list for the Java list bindings (the @JvmField above has no getter). */
    fun getMatchList(): ObservableArrayList<Any> = matchList

    /**
     * Какой вариант контента использовать
     */
    val apiVariant: BehaviorSubject<ApiVariant> = BehaviorSubject.createDefault(ApiVariant.DEFAULT)
    /**
     * Repeated variants are dropped, so observers see only real switches.
     */
    val apiVariantLive: LiveData<ApiVariant> = apiVariant.distinctUntilChanged().toLiveData()

    /**
     * Has no default value, so sportTrendsLive stays empty until loadSport pushes the first
     * SportTrends.
     */
    val sportTrendsSubject: BehaviorSubject<SportTrends> = BehaviorSubject.create()
    @JvmField val sportTrendsLive: LiveData<SportTrends> = sportTrendsSubject.toLiveData()

    /**
     * Тип состояния загрузки
     */
    val stateLive: LiveData<ViewState>

    init {
        // combineLatest emits only once all six streams have emitted, then again on every change.
        // Errors rank teams first, then players, then coaches, and only then any loading flag. For
        // example, players loading with a coaches error yields the coaches ErrorState.
        val state = Observable
            .combineLatest(
                    teamsSource.errors, teamsSource.loading,
                    playersSource.errors, playersSource.loading,
                    coachesSource.errors, coachesSource.loading,
                    Function6<NullableValue<Throwable>, Boolean, NullableValue<Throwable>, Boolean, NullableValue<Throwable>, Boolean, ViewState> { mError, mLoading, tError, tLoading, sError, sLoading ->
                        when {
                            mError.hasValue -> ErrorState(mError.value!!, true, ::refresh)
                            tError.hasValue -> ErrorState(tError.value!!, true, ::refresh)
                            sError.hasValue -> ErrorState(sError.value!!, true, ::refresh)
                            // Reached only when no error is present, so loading never hides an
                            // error.
                            mLoading || tLoading || sLoading -> LoadingState()
                            else -> HiddenState
                        }
                    })
        state.map { NullableValue(it as? ErrorState) }.toLiveData().map { it.value }
        stateLive = state.toLiveData()
    }

    /**
     * Created before the second init, which sets its onClick; declaring these below that init
     * would leave them unset when it runs.
     */
    val sportTabs: ViewAllFixturesButton = ViewAllFixturesButton()

    val sortOptions: ViewAllTablesButton = ViewAllTablesButton()

    val filterOptions: ViewWholeSquadButton = ViewWholeSquadButton()

    val clearSignal: ChatMessageState<Unit> = ChatMessageState()

    val retrySignal: ChatMessageState<Unit> = ChatMessageState()

    val resetSignal: ChatMessageState<Unit> = ChatMessageState()

    init {
        refresh()

        // Each teams emission is turned into a plain List for the builder.
        val matches = teamsSource.observeTeams().map { it.toList() }
        // Wrapped as PlayerOrderPairList. Below, associate turns each pair into player to order,
        // so a player listed twice keeps the order of its last pair.
        val players = playersSource.observe().map { PlayerOrderPairList(it) }
        val tables = dataRepository.updatedCommentSource.observeVariantItems()
        // The list is rebuilt on each emission by MatchHubItemsBuilder (fixtures, table, squad
        // leaders, coaches); it gets the leaders as player to order. Teams or players failures end
        // the stream in onError. A stream error is pushed into teamsSource.errors so stateLive
        // shows it.
        addDisposable("data",
                Flowable.combineLatest(matches, tables, players,
                        Function3 { matchItems, tableItems, playerItems ->
                            MatchHubItemsBuilder(this).invoke(matchItems, tableItems, playerItems.associate { it.second to it.first }) })
                        .subscribeOn(Schedulers.computation())
                        .subscribeBy(
                                onError = { teamsSource.errors.onNext(NullableValue(it)) },
                                onNext = { items ->
                                    matchList.clear()
                                    matchList.addAll(items)
                                }))

        // The trends list starts on the football branch.
        loadSport(SportBranch.FOOTBALL)

        sportTabs.onClick = { clearSignal.postValue(null) }
        sortOptions.onClick = { retrySignal.postValue(null) }
        filterOptions.onClick = { resetSignal.postValue(null) }
    }

    /**
     * Загрузка трендов вида спорта, при ошибке отдаётся пустой список
     */
    fun loadSport(sport: SportBranch, gender: PlayerGender? = null) {
        // Volleyball makes no request and gets an empty SportTrends at once.
        if (sport != SportBranch.VOLLEYBALL) {
            val source =
                    if (sport == SportBranch.FOOTBALL) {
                        // Football trends follow apiVariant: each variant change starts a new
                        // loadTrends call, and switchMapSingle drops the result of any unfinished
                        // earlier call.
                        apiVariant.switchMapSingle { variant -> teamsSourceRepository.loadTrends(variant) }
                    } else {
                        // A null gender keeps the last one chosen, so after loadSport(branch, g),
                        // a later loadSport(branch) filters by g again.
                        selectedGender = gender ?: selectedGender
                        teamsSourceRepository.api.getTrends(
                                teamsSourceRepository.genderFilter(selectedGender))
                                .toObservable()
                    }

            // Every branch registers under the same match_results key. A failure ends the stream
            // with an empty SportTrends, so later variant changes stop reloading football trends
            // until loadSport runs again.
            addDisposable("match_results", source
                    .map { trends -> SportTrends(sport, trends) }
                    .subscribeBy(
                            onError = { sportTrendsSubject.onNext(SportTrends(sport)) },
                            onNext = { sportTrendsSubject.onNext(it) }))
        } else {
            sportTrendsSubject.onNext(SportTrends(sport))
        }
    }

    fun refresh() {
        // Also passed to every ErrorState from stateLive, so the error's action reloads all four
        // sources.
        teamsSource.load(true)
        dataRepository.updatedCommentSource.refresh()
        playersSource.load()
        coachesSource.load()
    }

    override fun observeFavorite(fixtureCard: Match): LiveData<Boolean> {
        // Recomputed on every matchList change, and FlavorConfig is read each time. For rows
        // [finished A, upcoming B, live C], only card B gets true; with favorites off, every card
        // gets false.
        return matchList.observableToLiveData().map { list ->
            val displayStar = if (FlavorConfig.favorites().enabled) {
                // звезда только у первого предстоящего или текущего матча
                list
                        .filterIsInstance<Match>()
                        .filter { it.matchStatus == MatchStatus.BEFORE || it.matchStatus == MatchStatus.LIVE }
                        .firstOrNull()?.id == fixtureCard.id

            } else {
                false
            }
            displayStar
        }
    }

    /**
     * @param[coaches]  список тренеров команды
     */
    class CoachList(coaches: List<Coach>) : ArrayList<Coach>(coaches.size) {
        /**
         * Copies the given coaches into a list sized to hold them.
         */
        init {
            addAll(coaches)
        }
    }

    /**
     * Trends default to empty, which covers volleyball and failed loads. items is the same list,
     * and data-class equality covers sport and trends.
     */
    data class SportTrends(val sport: SportBranch, val trends: List<String> = emptyList()) {
        /** The trend rows as the trends list binds them. */
        @JvmField val items: List<String> = trends
    }

    class PlayerOrderPairList(list: List<Pair<PlayersOrder, Player>>) :
            ArrayList<Pair<PlayersOrder, Player>>(list.size) {

        init {
            addAll(list)
        }
    }

    /**
     * These row markers are stateless singletons, so each row of a kind is the same instance and
     * compares by identity.
     */
    object Separator

    /** The header row of the coaches section. */
    object CoachesHeader

    /**
     * The sponsor banner row of the team list; it carries no data of its own.
     */
    object BannerItem

}
