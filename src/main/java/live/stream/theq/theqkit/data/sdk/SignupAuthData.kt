package live.stream.theq.theqkit.data.sdk

/** Sign-up request: the sign-in, the player's e-mail and the marketing opt-in. */
data class SignupAuthData(
    val auth: AuthData,
    val email: String?,
    val marketing_enabled: Boolean
)
