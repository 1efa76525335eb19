package live.stream.theq.theqkit.data.sdk

/**
 * An error answer of the trivia service, or the kit's own when a call fails without one.
 */
data class ApiError(
    val errorCode: String = "UNKNOWN_ERROR",
    val errorMessage: String = "An unknown error occurred."
) {
    fun toException(): ApiException = ApiException(null, "$errorCode: $errorMessage")
}
