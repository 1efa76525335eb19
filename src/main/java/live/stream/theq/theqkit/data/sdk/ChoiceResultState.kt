package live.stream.theq.theqkit.data.sdk

import java.util.UUID

/**
 * A choice once the question is over: whether it was right and the share of players, in percent,
 * who picked it.
 */
data class ChoiceResultState(
    override val id: String,
    override val questionId: UUID,
    override val choiceText: String,
    val correct: Boolean,
    val userResponseRatio: Double
) : ChoiceState
