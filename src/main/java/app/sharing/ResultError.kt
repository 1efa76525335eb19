/*
 * A sealed error type whose only direct subclass, Failure, keeps an optional message and cause.
 * LoginFailure, ServerFailure and UnknownFailure add no data, only a type that handlers such as
 * ErrorDialogHandler can match on.
 */
package app.sharing

sealed class ResultError {

	// `details` is accepted but not kept
	open class Failure(
			val message: String? = null,
			details: String? = null,
			val cause: Throwable? = null
	) : ResultError()

	class LoginFailure(message: String? = null, details: String? = null, cause: Throwable? = null) : Failure(message, details, cause)
	class ServerFailure(message: String? = null, details: String? = null, cause: Throwable? = null) : Failure(message, details, cause)
	class UnknownFailure(message: String? = null, details: String? = null, cause: Throwable? = null) : Failure(message, details, cause)
}
