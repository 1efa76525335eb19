/*
 * Task that immediately fails the season listener with a REQUEST_IN_PROGRESS ApiError and makes no
 * API call.
 */
package live.stream.theq.theqkit.repository

import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.listener.SeasonResponseListener

internal class FetchSeasonInProgress(
    private val listener: SeasonResponseListener,
) : AsyncTask {
    override suspend fun execute() = listener.onFailure(ApiError("REQUEST_IN_PROGRESS", "There is already an existing request in progress."))
}
