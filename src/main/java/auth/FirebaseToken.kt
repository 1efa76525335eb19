package auth

/** The signed-in Firebase user's id and ID token. */
data class FirebaseToken(val uid: String, val token: String)
