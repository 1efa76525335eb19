package live.stream.theq.theqkit.data.sdk

/** The sign-in part of a sign-up request. */
data class AuthData(val firebase: FirebaseLogin? = null)
