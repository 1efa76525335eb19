/*
 * Callback for a games request: the fetched games on success, else the API error.
 */
package live.stream.theq.theqkit.listener

import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.data.sdk.GameResponse

interface GameResponseListener {
    fun onSuccess(games: List<GameResponse>)

    fun onFailure(apiError: ApiError)
}
