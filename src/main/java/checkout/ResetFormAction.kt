/*
 * No-argument callback that clears the busy flag, posts null to the close event and tracks an
 * address input analytics event.
 */
package checkout

import analytics.AnalyticsContextHolder
import app.analytics.events.AddressInputEvent
import kotlin.jvm.internal.Lambda

class ResetFormAction(private val owner: AddressViewModel) : Lambda<Unit>(0),
        () -> Unit {
    override fun invoke() {
        owner.isBusy.postValue(false)
        owner.closeEvent.postValue(null)
        AddressInputEvent().track(AnalyticsContextHolder.context)
    }
}
