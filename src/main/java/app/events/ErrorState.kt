/*
 * Error state built from a Throwable: its title and message come from the error's short and full
 * messages, it logs its creation at debug level, and it offers a retry action only when a retry
 * callback is given.
 */
package app.events

import android.content.Context
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.shortErrorMessage

class ErrorState(
	val error: Throwable,
	override var seen: Boolean,
	override val tint: Int?,
	onRetry: (() -> Unit)?
) : ViewState() {

	init {
		logger(this).debug.log("Error state is creating: $error")
	}

	override val action = onRetry?.let { ViewState.Action(titleResId = R.string.retry, onRetry = it) }

	/**
	 * Both shorter constructors fix the tint to white; this one also marks the state as seen.
	 */
	constructor(
		error: Throwable,
		onRetry: (() -> Unit)?
	) : this(
		error = error,
		seen = true,
		tint = R.color.white,
		onRetry = onRetry
	)

	constructor(error: Throwable, seen: Boolean, onRetry: (() -> Unit)?) : this(
		error = error,
		seen = seen,
		tint = R.color.white,
		onRetry = onRetry
	)

	override fun getMessage(context: Context): CharSequence? = error.errorMessage(context)
	override fun getTitle(context: Context): CharSequence? = error.shortErrorMessage(context)
	override val isLoading: Boolean = false

}
