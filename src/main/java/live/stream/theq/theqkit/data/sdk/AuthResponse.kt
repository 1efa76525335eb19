package live.stream.theq.theqkit.data.sdk

/** Answer to sign-up and log-in: the session tokens and the player. */
data class AuthResponse(val oauth: OauthResponse, val user: User?)
