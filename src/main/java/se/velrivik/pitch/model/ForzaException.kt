/*
 * Turns a failed HTTP response into an exception that keeps the status code, the raw status text
 * and the body text as its message. For status codes 500 to 599 it reports a fixed type and text.
 * For other codes it reads the body as JSON, such as {"errors":{"type":...,"message":...}}, and
 * caches the error type for getType.
 */
package se.velrivik.pitch.model

import org.json.JSONObject
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.log
import okhttp3.Response
import okhttp3.ResponseBody

open class ForzaException private constructor(
        val statusCode: Int,
        val errorBody: ResponseBody?,
        val rawMessage: String?,
        override val message: String
) : Exception() {

    constructor(response: Response) : this(
            statusCode = response.code,
            errorBody = response.body,
            rawMessage = response.message,
            message = messageOf(response)
    ) {
        // Parses the type once when the exception is built, so getType usually finds it cached;
        // codes 500 to 599 skip this.
        parseErrorBody()
    }

    constructor(message: String, statusCode: Int) : this(
            statusCode = statusCode,
            errorBody = null,
            rawMessage = message,
            message = message
    )

    /**
     * Subclasses use this to re-type an existing exception while keeping all of its fields.
     */
    constructor(fe: ForzaException) : this(
            statusCode = fe.statusCode,
            errorBody = fe.errorBody,
            rawMessage = fe.rawMessage,
            message = fe.message
    )

    private var type: String? = null

    /**
     * A code such as 503 always yields internal_server_error. Otherwise the type is parsed once
     * and cached; a parse failure is logged, returns null, and is retried on the next call.
     */
    fun getType(): String? {
        if (statusCode in 500..599) return "internal_server_error"
        if (type == null) {
            try {
                type = JSONObject(message).optJSONObject("errors")?.optString("type", null)
            } catch (e: Throwable) {
                Loggers.log("Error getting type from message: code=$statusCode message=$message")
            }
        }
        return type
    }

    private fun parseErrorBody() {
        if (statusCode in 500..599) return
        try {
            JSONObject(message).let {
                val error = it.optJSONObject("errors")
                var errorMessage: String? = null
                if (error != null) {
                    type = error.optString("type", null)
                    errorMessage = error.optString("message", null)
                }
                if (errorMessage == null) {
                    it.optString("message", null) ?: it.getString("error")
                }
            }
        } catch (ignored: Throwable) {
            // body is not the expected JSON, keep the raw message
        }
    }

    /**
     * Tries errors.message first, then a top-level message, then error; for example,
     * {"error":"bad"} gives "bad". If the text is not JSON or has none of these keys, the whole
     * message is returned. This call also refreshes the cached type.
     */
    override fun getLocalizedMessage(): String {
        if (statusCode in 500..599) return "SERVER ERROR"
        return try {
            JSONObject(message).let {
                val error = it.optJSONObject("errors")
                var errorMessage: String? = null
                if (error != null) {
                    type = error.optString("type", null)
                    errorMessage = error.optString("message", null)
                }
                errorMessage ?: it.optString("message", null) ?: it.getString("error")
            }
        } catch (ignored: Throwable) {
            // body is not the expected JSON, fall back to the raw message
            message
        }
    }

    override fun toString(): String {
        return super.toString()
    }

    companion object {
        const val TYPE_INVALID_OTP_CODE = "invalid_code"
        const val TYPE_INTERNAL_SERVER_ERROR = "internal_server_error"
        const val TYPE_INVALID_PHONE_NUMBER = "invalid_phone_number"

        /**
         * Reads the body text once and falls back to the HTTP status text if there is no body or
         * reading it fails.
         */
        private fun messageOf(response: Response): String =
                response.body?.let { runCatching { it.string() }.getOrNull() } ?: response.message
    }
}
