package live.stream.theq.theqkit.data.sdk

import java.util.UUID

/** A question whose answer time is over; selection is the player's choice id, if any. */
data class QuestionEndState(val questionId: UUID, val selection: String?) {
    constructor(questionEnd: QuestionEnd) : this(questionEnd.questionId, questionEnd.selection)
}
