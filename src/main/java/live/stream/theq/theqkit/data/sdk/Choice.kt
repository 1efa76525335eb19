package live.stream.theq.theqkit.data.sdk

import java.util.UUID

/** An answer choice as the game feed sends it. */
data class Choice(val id: String, val questionId: UUID, val choice: String)
