package live.stream.theq.theqkit.data.sdk

/**
 * The trivia service's answer to a submitted choice: whether it was taken, whether it was right and
 * whether one of the player's hearts was spent on it.
 */
data class SubmitAnswerResponse(
    val success: Boolean,
    val correct: Boolean = false,
    val usedHeart: Boolean = false
)
