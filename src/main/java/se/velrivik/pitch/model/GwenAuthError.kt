/*
 * Exception for authentication errors, with a message and an optional cause.
 */
package se.velrivik.pitch.model

class GwenAuthError: Exception {
    constructor(msg: String, cause: Throwable?): super(msg, cause)
    constructor(msg: String, cause: Throwable?, errorCode: Int): this(msg, cause)
}
