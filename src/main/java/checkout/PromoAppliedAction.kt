/*
 * Success callback for a promo code. It clears loading, publishes the applied code to the owner
 * and tracks a successful promo input event.
 */
package checkout

import analytics.AnalyticsContextHolder
import app.analytics.events.PromoCodeInputEvent
import kotlin.jvm.internal.Lambda

class PromoAppliedAction(private val owner: PromoViewModel, private val code: String) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        owner.loading.postValue(false)
        owner.appliedPromo.postValue(code)
        PromoCodeInputEvent(true).track(AnalyticsContextHolder.context)
    }
}
