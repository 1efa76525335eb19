package live.stream.theq.theqkit.data.sdk

/**
 * A failed trivia call as an exception; errorCode is the HTTP status when there was one.
 */
class ApiException(val errorCode: Int?, message: String?) : Exception(message)
