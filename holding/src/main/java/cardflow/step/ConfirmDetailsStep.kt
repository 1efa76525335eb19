package cardflow.step

import analytics.AnalyticsContext
import analytics.EventParam
import app.userproperty.AbstractPropertyProvider

object ConfirmDetailsStep : AbstractPropertyProvider("ConfirmDetails") {
    /**
     * The context is never read; only DETAILS_CONFIRMED is returned.
     */
    override fun getNextSteps(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.DETAILS_CONFIRMED)
    }
}
