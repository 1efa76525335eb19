/*
 * Fetches the test-game list for a GameRepository and reports it to the listener. A list cached
 * less than 15 seconds ago is served directly; otherwise the API is called. Every path ends with
 * isLoading set back to false.
 */
package live.stream.theq.theqkit.repository

import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.listener.GameResponseListener

private suspend fun GameRepository.fetchTestGames(listener: GameResponseListener) {
    // Serve the cached list if it is less than 15 seconds old
    testGames?.let { tg ->
        if (tg.timestamp > System.currentTimeMillis() - 15_000) {
            listener.onSuccess(tg.games)
            isLoading.set(false)
            return
        }
    }
    // The stale entry is dropped before the request, so a failed fetch leaves no cache behind.
    testGames = null
    // The time is taken before the request, so the cache age counts from the request. An entry
    // stamped at 100000 ms is served until 115000 ms.
    val now = System.currentTimeMillis()

    try {
        val response =
            api.getTestGames(prefsHelper.userId).await()
        if (response.isSuccessful) {
            val gamesList = response.body()?.games ?: emptyList()
            testGames = GameRepository.CachedGames(now, gamesList)
            listener.onSuccess(gamesList)
        } else {
            listener.onFailure(ApiError())
        }
    } catch (e: Exception) {
        listener.onFailure(ApiError())
    }
    isLoading.set(false)
}
