/*
 * Declares one call, which submits the player's choice for a question; the question's id fills the
 * path segment, and the Response wrapper leaves HTTP errors for the caller to read.
 */
package live.stream.theq.theqkit.api

import kotlinx.coroutines.Deferred
import live.stream.theq.theqkit.data.sdk.SubmitAnswerRequest
import live.stream.theq.theqkit.data.sdk.SubmitAnswerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The trivia service's calls of a running game, relative to TheQConfig.apiBaseUrl. */
interface LiveGameApi {

    @POST("questions/{questionId}/answers")
    fun postAnswer(
        @Path("questionId") questionId: String,
        @Body request: SubmitAnswerRequest
    ): Deferred<Response<SubmitAnswerResponse>>
}
