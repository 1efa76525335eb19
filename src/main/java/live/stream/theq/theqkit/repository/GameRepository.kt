/*
 * Hands out game and season fetches as tasks launched in its own main-thread scope. Each fetch
 * claims its in-progress flag with compareAndSet. Only the caller that wins the flag gets the real
 * fetch task, which receives the repository itself. Callers that find the flag already set get a
 * task that answers them as in progress.
 */
package live.stream.theq.theqkit.repository

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import live.stream.theq.theqkit.api.ErrorParser
import live.stream.theq.theqkit.data.sdk.Category
import live.stream.theq.theqkit.data.sdk.GameResponse
import live.stream.theq.theqkit.listener.GameResponseListener
import live.stream.theq.theqkit.listener.SeasonResponseListener
import live.stream.theq.theqkit.util.SessionStore

/**
 * Games and the season leaderboard, each kept for 15 seconds after a fetch. One request of a kind
 * runs at a time; a second one meanwhile is answered with REQUEST_IN_PROGRESS.
 */
class GameRepository(errorParser: ErrorParser, val session: SessionStore) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed task from cancelling the scope's other tasks, and Main runs
     * every launched task on the main thread.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    val api = errorParser.gameApi

    /**
     * The same SessionStore as session, under a second name.
     */
    val prefsHelper: SessionStore get() = session

    /** The game being played, if any; games are fetched for it alone. */
    var game: GameResponse? = null

    /**
     * Set by fetchGames and fetchSeason when a fetch is claimed. While a flag is true, further
     * calls of that kind get the in-progress task.
     */
    val gamesInProgress = AtomicBoolean(false)
    val seasonInProgress = AtomicBoolean(false)
    val isLoading = AtomicBoolean(false)

    private var gamesCache: CachedGames? = null
    private var seasonCache: CachedSeason? = null
    var testGames: CachedGames? = null

    fun getCachedGames() = gamesCache

    fun setCachedGames(cache: CachedGames?) {
        gamesCache = cache
    }

    fun getCachedSeason() = seasonCache

    fun setCachedSeason(cache: CachedSeason?) {
        seasonCache = cache
    }

    fun fetchGames(listener: GameResponseListener) {
        // compareAndSet(false, true) succeeds for one caller only, so two racing calls never both
        // start a games fetch.
        val task = if (gamesInProgress.compareAndSet(false, true)) FetchGamesCoroutine(this, listener)
        else FetchGamesInProgress(listener)
        // The task is chosen before launching, so the flag is claimed on the calling thread, not
        // inside the coroutine.
        launch { task.execute() }
    }

    fun fetchSeason(listener: SeasonResponseListener) {
        val task = if (seasonInProgress.compareAndSet(false, true)) FetchSeasonCoroutine(this, listener)
        else FetchSeasonInProgress(listener)
        launch { task.execute() }
    }

    data class CachedGames(val timestamp: Long, val games: List<GameResponse>)

    data class CachedSeason(val timestamp: Long, val season: Category)
}
