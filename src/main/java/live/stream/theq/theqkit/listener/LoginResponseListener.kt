/*
 * Callback for sign-in: success carries no data, failure carries the API error.
 */
package live.stream.theq.theqkit.listener

import live.stream.theq.theqkit.data.sdk.ApiError

interface LoginResponseListener {
    fun onSuccess()

    fun onFailure(apiError: ApiError)
}
