/*
 * Returns a successful Purchase to the caller of Payment3DSecureActivity under the "purchase"
 * extra with RESULT_OK, then finishes that activity.
 */
package se.velrivik.pitch.ui.activity

import android.app.Activity
import android.content.Intent
import se.velrivik.pitch.model.entities.response.shop.Purchase

class PurchaseResultHandler(private val activity: Payment3DSecureActivity) :
    (Purchase) -> Unit {

    override fun invoke(result: Purchase) {
        val intent = Intent().apply {
            putExtra("purchase", result)
        }
        // The result must be set before finish so that it is delivered with the closing activity.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
