/*
 * Sends a player's answer choice to the API and publishes the outcome to submissionState as a
 * success or error Resource. The submit function launches the suspend work in the LiveGame's own
 * scope, so callers return at once. If the response reports a used heart, the heart count is
 * refreshed. Every failure goes through recordFailure before the error state is set.
 */
package live.stream.theq.theqkit.repository

import live.stream.theq.theqkit.data.sdk.ApiException
import live.stream.theq.theqkit.data.sdk.ChoiceState
import live.stream.theq.theqkit.data.sdk.ChoiceSubmissionState
import live.stream.theq.theqkit.data.sdk.Resource
import live.stream.theq.theqkit.data.sdk.SubmitAnswerResponse
import live.stream.theq.theqkit.extensions.parseResponse
import kotlinx.coroutines.launch

private suspend fun LiveGame.submitChoice(choice: ChoiceState, usedHeart: Boolean) {
    try {
        val response = api.submitAnswer(
                user.id,
                choice.questionId,
                choice.id.toString(),
                usedHeart
        ).await().parseResponse(errorParser) as SubmitAnswerResponse?

        // Refresh user heart count
        response?.let {
            // The heart refresh follows only the server's usedHeart flag, not the usedHeart
            // argument.
            if (it.usedHeart) {
                heartRefresher.refresh()
            }
        }

        // Success needs a parsed body whose success flag is true. A null response also takes the
        // error branch, and null is kept in the state.
        submissionState.value = if (response != null && response.success) {
            Resource.success(
                ChoiceSubmissionState(choice, response)
            )
        } else {
            recordFailure(choice)
            Resource.error("success flag was false", ChoiceSubmissionState(choice, response))
        }
    } catch (e: Exception) {
        // Only an ApiException carries an error code. Other exceptions are recorded with a null
        // code.
        var errorCode: Int? = null
        if (e is ApiException) {
            errorCode = e.errorCode
        }
        recordFailure(choice, errorCode)
        submissionState.value = Resource.error(
            e,
            ChoiceSubmissionState(choice, null)
        )
    }
}

/** Submits the player's choice in the game's scope; the outcome arrives in submissionState. */
internal fun LiveGame.submit(choice: ChoiceState, usedHeart: Boolean) {
    launch { submitChoice(choice, usedHeart) }
}
