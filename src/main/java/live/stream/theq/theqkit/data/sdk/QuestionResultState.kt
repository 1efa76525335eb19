package live.stream.theq.theqkit.data.sdk

import java.util.UUID

/** The result of a question: every choice with its share, and the player's choice id. */
data class QuestionResultState(
    val questionId: UUID,
    val choices: List<ChoiceResultState>,
    val selection: String?
)
