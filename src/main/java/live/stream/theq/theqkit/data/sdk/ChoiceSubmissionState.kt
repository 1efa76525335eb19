package live.stream.theq.theqkit.data.sdk

/** A submitted choice with the service's answer; the answer is null when the call failed. */
data class ChoiceSubmissionState(
    val choice: ChoiceState,
    val response: SubmitAnswerResponse?
)
