package se.velrivik.pitch.model

/**
 * to be thrown if user can't be registered for what ever reason
 *
 * [Throwable.getCause] should be used for the specific cause of the error
 */
class RegisterUserError(msg: String, cause: Throwable?): IllegalStateException(msg, cause)
