/*
 * Implements ChoiceState; the secondary constructor copies a Choice's id, questionId and choice
 * text.
 */
package live.stream.theq.theqkit.data.sdk

import java.util.UUID

data class InitialChoiceState(
    override val id: String,
    override val questionId: UUID,
    override val choiceText: String
) : ChoiceState {
    constructor(choice: Choice) : this(choice.id, choice.questionId, choice.choice)
}
