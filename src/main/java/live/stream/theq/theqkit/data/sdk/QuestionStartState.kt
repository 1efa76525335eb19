package live.stream.theq.theqkit.data.sdk

import java.util.UUID

/** A question that has just been asked, with its choices and the seconds to answer. */
data class QuestionStartState(
    val questionId: UUID,
    val question: String,
    val choices: List<ChoiceState>,
    val secondsToRespond: Int
)
