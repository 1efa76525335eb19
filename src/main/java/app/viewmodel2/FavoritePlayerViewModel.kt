/*
 * Holds one player's profile and per-tournament stats for a player screen, plus whether that
 * player is the signed-in user's favourite. loadPlayer posts a loading state, fetches the player
 * and the stats list together, then pushes the stats and the first tournament's id into two
 * subjects. combineLatest over those subjects yields the selected tournament and its stats as
 * LiveData. A subscription made at construction follows filtered user changes through MultiMapper
 * into PlayerUpdateHandler. saveAsFavorite writes the viewed player to the user through the update
 * call.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.AppPredicates
import app.data.paging.PlayerStatsMappers
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import app.pipeline.MultiMapper
import app.pipeline.ResponseMapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.asLiveData
import se.velrivik.pitch.utils.transform

class FavoritePlayerViewModel(app: Application) : AppComponentViewModel(app) {
    @JvmField val player = MutableLiveData<Player?>(null)
    val isFavorite = MutableLiveData<Boolean>(false)
    @JvmField
    val favoritePlayer = MutableLiveData<Player?>(null)
    /**
     * createDefault gives new subscribers LoadingState until loadPlayer or its result pushes
     * another state.
     */
    val state = BehaviorSubject.createDefault<ViewState>(LoadingState())
    val viewState: LiveData<ViewState> = state.asLiveData()
    /**
     * Neither subject has an initial value, so tournament and selectedStats emit nothing until
     * both subjects have received a value.
     */
    val statsSubject = BehaviorSubject.create<List<PlayerStats>>()
    val tournamentIdSubject = BehaviorSubject.create<Int?>()

    init {
        state.asLiveData().transform(ErrorSelector)
    }

    /**
     * Re-emits whenever the stats list or the selected id changes, matching the id against the
     * tournaments mapped from the stats.
     */
    val tournament : LiveData<PlayerStats.Tournament?> =
            Observable.combineLatest(
                    statsSubject.map { ResponseMapper.TOURNAMENT_LIST.apply(it) as List<PlayerStats.Tournament> },
                    tournamentIdSubject,
                    TournamentMatcher()
            )
            .asLiveData()
            .transform(TournamentExtractor)

    /**
     * Picks the stats entry whose tournament id equals the selected id; -1 matches nothing, so an
     * empty stats list yields null.
     */
    val selectedStats : LiveData<PlayerStats?> =
            Observable.combineLatest(
                    statsSubject,
                    tournamentIdSubject,
                    StatsMatcher()
            )
            .asLiveData()
            .transform(StatsExtractor)

    /** The binding's names: the selected tournament's stats, the player, the load state. */
    @JvmField val statsLive: LiveData<PlayerStats?> = selectedStats
    @JvmField val playerLive: LiveData<Player?> = player
    @JvmField val playerStateLive: LiveData<ViewState> = viewState
    /**
     * Every tournament's stats of the player, and the selected tournament id (-1: none): the
     * subjects' current values, which the tournament picker reads when it opens (nothing observes
     * these, so a LiveData fed only while observed would hold none).
     */
    @JvmField val playerStats: LiveData<List<PlayerStats>> = object : LiveData<List<PlayerStats>>() { override fun getValue(): List<PlayerStats>? = statsSubject.value }
    @JvmField val tournamentId: LiveData<Int?> = object : LiveData<Int?>() { override fun getValue(): Int? = tournamentIdSubject.value }

    fun getPlayer(): LiveData<Player?> = player

    init {
        // Only user emissions passing USER_FILTER reach switchMap, which drops the previous inner
        // query whenever a newer user arrives.
        setDisposable("query_fav_player",
                CurrentUser.userChanges.filter(AppPredicates.USER_FILTER)
                    .switchMap(MultiMapper(this))
                    .subscribeBy(onError = FavoritePlayerErrorHandler(this), onNext = PlayerUpdateHandler(this))
                )
    }

    /**
     * Saves the viewed player as the user's favourite (only favorite_player_id is sent); the saved
     * user replaces the current one. A failure is only logged.
     */
    fun saveAsFavorite() {
        // Nothing is saved while no player has loaded.
        val chosen = player.value ?: return
        val request = se.velrivik.pitch.model.entities.request.UserRequest(null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, chosen.id.toString(), null, null, null)
        // doOnSuccess runs CurrentUserUpdater before onSuccess, so the stored user is already
        // updated when observers see isFavorite become true.
        setDisposable("save_favorite", CurrentUser.userOnce.flatMap { pitchApi.updateUser(it.id, request) }
            .doOnSuccess(session.CurrentUserUpdater)
            .subscribeBy(onError = FavoriteErrorLogger(this), onSuccess = {
                favoritePlayer.postValue(chosen)
                isFavorite.postValue(true)
            }))
    }

    fun loadPlayer(id: Long) {
        // Loading goes out first, so a previous error or hidden state is replaced while the
        // requests run.
        state.onNext(LoadingState())

        @Suppress("UNCHECKED_CAST")
        val playerSingle : Single<Player> = dataRepository.fetchDataById(id) as Single<Player>
        val statsSingle = dataRepository.apiFor(ApiVariant.DEFAULT).getPlayerStats(id).map(PlayerStatsMappers.statsList)

        // zip waits for both requests, and either failing gives one ErrorState carrying a
        // RefreshRunnable for the same id; on success the stats go out before the id, and the
        // first entry's tournament becomes the selection, or -1 when the list is empty.
        setDisposable("player", Singles.zip(playerSingle, statsSingle)
                .subscribeBy(
                        onError = {
                            error -> state.onNext(ErrorState(error, RefreshRunnable(this, id)))
                        },
                        onSuccess = {
                            data ->
                            statsSubject.onNext(data.second)
                            player.postValue(data.first)
                            tournamentIdSubject.onNext(data.second.firstOrNull()?.tournament?.id ?: -1)
                            state.onNext(HiddenState)
                        }))

        // Set at once from the cached user, apart from the requests: a favourite id of 12 with id
        // 12 gives true; no user or no favourite gives false.
        isFavorite.value = CurrentUser.user?.favoritePlayerId?.let { it.toLong() == id } ?: false
    }

    /**
     * The match is wrapped in NullableValue because RxJava 2 streams cannot carry null;
     * TournamentExtractor unwraps it after the LiveData conversion.
     */
    class TournamentMatcher : BiFunction<List<PlayerStats.Tournament>, Int?, NullableValue<PlayerStats.Tournament>> {
        override fun apply(items: List<PlayerStats.Tournament>, id: Int): NullableValue<PlayerStats.Tournament> {
            return NullableValue(items.firstOrNull { e -> id?.let { e.id == it } ?: false })
        }
    }

    object TournamentExtractor : (NullableValue<PlayerStats.Tournament>) -> PlayerStats.Tournament? {
        override fun invoke(nullableTournament: NullableValue<PlayerStats.Tournament>): PlayerStats.Tournament? = nullableTournament.value
    }

    class StatsMatcher : BiFunction<List<PlayerStats>, Int?, NullableValue<PlayerStats>> {
        override fun apply(stats: List<PlayerStats>, id: Int): NullableValue<PlayerStats> =
            NullableValue(stats.firstOrNull { s -> s.tournament.id == id })
    }

    object StatsExtractor : (NullableValue<PlayerStats>) -> PlayerStats? {
        override fun invoke(stats: NullableValue<PlayerStats>) = stats.value
    }

    /**
     * An ErrorState maps to its throwable; every other state maps to null.
     */
    object ErrorSelector : (ViewState) -> Throwable? {
        override fun invoke(state: ViewState) = (state as? ErrorState)?.error
    }
}
