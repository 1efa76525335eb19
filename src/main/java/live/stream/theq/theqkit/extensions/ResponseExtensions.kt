package live.stream.theq.theqkit.extensions

import live.stream.theq.theqkit.api.ErrorParser
import live.stream.theq.theqkit.data.sdk.ApiException
import retrofit2.Response

/**
 * The body of a successful answer (null when it has none); an error answer is thrown as an
 * ApiException carrying the HTTP status and the service's error code and message.
 */
fun <T> Response<T>.parseResponse(errorParser: ErrorParser): T? {
    if (isSuccessful) return body()
    val error = errorParser.parse(errorBody())
    throw ApiException(code(), "${error.errorCode}: ${error.errorMessage}")
}
