package live.stream.theq.theqkit.data.sdk

import java.math.BigDecimal

/** A trivia player. */
data class User(
    val id: String,
    val email: String?,
    val balance: BigDecimal
)
