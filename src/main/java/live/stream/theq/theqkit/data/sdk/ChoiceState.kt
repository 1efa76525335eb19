package live.stream.theq.theqkit.data.sdk

import java.util.UUID

/** An answer choice of a question, at any stage of the question. */
interface ChoiceState {
    val id: String
    val questionId: UUID
    val choiceText: String
}
