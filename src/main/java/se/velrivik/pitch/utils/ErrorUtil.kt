package se.velrivik.pitch.utils

import android.content.Context
import android.util.Log

/**
 * Error helpers of the checkout screens: a logger named after its owner, the user-facing message
 * of a failure, and the toast that shows it.
 */
object ErrorUtil {

    class ErrorLog(private val tag: String) {
        fun error(message: String, error: Throwable) {
            Log.e(tag, message, error)
        }
    }

    class OwnerLogger(tag: String) {
        val log = ErrorLog(tag)
    }

    fun getLogger(owner: Any): OwnerLogger = OwnerLogger(owner.javaClass.simpleName)

    fun getErrorMessage(error: Throwable, context: Context): CharSequence = error.errorMessage(context)

    fun showErrorToast(context: Context, message: CharSequence) {
        context.showToast(message)
    }
}
