/*
 * Ties a game UUID and question UUID to a nullable selection.
 */
package live.stream.theq.theqkit.data.sdk

import java.util.UUID

data class QuestionEnd(
    val id: Long,
    val gameId: UUID,
    val questionId: UUID,
    val selection: String?
)
