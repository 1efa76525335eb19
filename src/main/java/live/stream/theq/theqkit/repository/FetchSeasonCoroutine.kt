/*
 * Answers a season request from a cache younger than 15 seconds or from the public, game-filtered
 * season API. It caches successful bodies and resets seasonInProgress on both the cached and
 * network paths.
 */
package live.stream.theq.theqkit.repository

import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.listener.SeasonResponseListener

internal class FetchSeasonCoroutine(
    private val repository: GameRepository,
    private val listener: SeasonResponseListener,
) : AsyncTask {

    override suspend fun execute() {
        val cache = repository.getCachedSeason()
        // Cached season is reused for 15 seconds
        if (cache != null && cache.timestamp > System.currentTimeMillis() - 15000) {
            listener.onSuccess(cache.season)
            repository.seasonInProgress.set(false)
            return
        }
        // Clearing the cache first means a failed fetch leaves nothing cached, so the next call
        // retries the network.
        repository.setCachedSeason(null)
        val startTime = System.currentTimeMillis()
        try {
            val deferred = repository.api.fetchSeason(
                isPublic = true,
                filterGame = true,
                token = repository.session.token,
            ).await()
            val response = deferred.body()
            when {
                // Unlike the games fetch, a success without a body counts as a failure, since
                // there is no season to cache or report.
                deferred.isSuccessful && response != null -> {
                    repository.setCachedSeason(GameRepository.CachedSeason(startTime, response))
                    listener.onSuccess(response)
                }
                else -> listener.onFailure(ApiError())
            }
        } catch (e: Exception) {
            listener.onFailure(ApiError())
        }
        repository.seasonInProgress.set(false)
    }

}
