/*
 * Answers a games request from a cache younger than 15 seconds or from the API. Successful results
 * are cached, failures are reported as a plain ApiError, and gamesInProgress is reset on both the
 * cached and network paths.
 */
package live.stream.theq.theqkit.repository

import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.listener.GameResponseListener

internal class FetchGamesCoroutine(
    private val repository: GameRepository,
    private val listener: GameResponseListener,
) : AsyncTask {

    override suspend fun execute() {
        val cache = repository.getCachedGames()
        // Cached games are reused for 15 seconds
        if (cache != null && cache.timestamp > System.currentTimeMillis() - 15000) {
            listener.onSuccess(cache.games)
            repository.gamesInProgress.set(false)
            return
        }
        // Clearing the cache first means a failed fetch leaves nothing cached, so the next call
        // goes back to the network.
        repository.setCachedGames(null)
        // The time is taken before the call, so a fetch started at 100000 ms stays cached while
        // the clock reads below 115000.
        val startTime = System.currentTimeMillis()
        try {
            val deferred = repository.api.fetchGames(
                token = repository.session.token,
                gameId = repository.game?.id,
            ).await()
            when {
                deferred.isSuccessful -> {
                    val response = deferred.body()
                    // A successful response without a body is cached and reported as an empty
                    // list.
                    val games = response?.games ?: emptyList()
                    repository.setCachedGames(GameRepository.CachedGames(startTime, games))
                    listener.onSuccess(games)
                }
                else -> listener.onFailure(ApiError())
            }
        } catch (e: Exception) {
            listener.onFailure(ApiError())
        }
        repository.gamesInProgress.set(false)
    }

}
