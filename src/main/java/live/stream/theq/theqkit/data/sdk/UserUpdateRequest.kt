package live.stream.theq.theqkit.data.sdk

/** Fields of the player to change; null fields are left out of the request. */
data class UserUpdateRequest(val email: String?, val phoneNumber: String? = null)
