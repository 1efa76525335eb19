package errors

import android.content.Context
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

/**
 * Shows a failed result's error message as a toast; a successful result shows nothing.
 */
fun showError(result: Result<*>, context: Context) {
    result.exceptionOrNull()?.let { context.showToast(it.errorMessage(context)) }
}
