/*
 * Failure callback for a promo code. It clears loading and logs the error. For the
 * email-confirmation or unauthorized types it raises an app-wide event and returns; otherwise it
 * posts a promo error and tracks a failed input event.
 */
package checkout

import app.shop.type
import analytics.AnalyticsContextHolder
import app.analytics.events.PromoCodeInputEvent
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.ErrorUtil

class PromoErrorHandler(private val owner: PromoViewModel) : Lambda<Unit>(1),
        (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        owner.loading.postValue(false)
        // A blank message, or the literal text "null", counts as no message, so the generic
        // incorrect-code string is shown instead.
        val message = t.localizedMessage?.takeUnless {
            it.isBlank() || it == "null"
        }
        ErrorUtil.getLogger(owner).log.error(message.orEmpty(), t)
        val exception = (t as? ForzaException) ?: (t.cause as? ForzaException)
        when (exception?.type) {
            "gss_email_is_not_confirmed" -> {
                AppEvents.postNetworkState(true)
                return
            }

            "gss_token_error", "gss_unauthorized" -> {
                AppEvents.postUnauthorized()
                return
            }
        }
        owner.promoError.postValue(message ?: owner.appContext.getString(R.string.shop_cart_promo_incorrect_error))
        PromoCodeInputEvent(false).track(AnalyticsContextHolder.context)
    }
}
