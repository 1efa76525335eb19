package live.stream.theq.theqkit.data.sdk

/** Body of an answer submission: the player, the chosen choice and whether a heart may be spent. */
data class SubmitAnswerRequest(
    val userId: String,
    val choiceId: String,
    val usedHeart: Boolean
)
