/*
 * Callback for a season request: the season's Category on success, else the API error.
 */
package live.stream.theq.theqkit.listener

import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.data.sdk.Category

interface SeasonResponseListener {
    fun onSuccess(season: Category)

    fun onFailure(apiError: ApiError)
}
