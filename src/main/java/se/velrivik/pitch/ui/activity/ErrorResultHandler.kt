/*
 * Returns a failure to the caller of Payment3DSecureActivity: the optional message goes in the
 * "error_message" extra with RESULT_FIRST_USER, then the activity finishes.
 */
package se.velrivik.pitch.ui.activity

import android.app.Activity
import android.content.Intent

class ErrorResultHandler(private val activity: Payment3DSecureActivity) :
    (String?) -> Unit {

    override fun invoke(result: String?) {
        val intent = Intent().apply {
            putExtra("error_message", result)
        }
        // RESULT_FIRST_USER lets the caller tell this failure apart from RESULT_OK and a plain
        // cancel.
        activity.setResult(Activity.RESULT_FIRST_USER, intent)
        activity.finish()
    }
}
