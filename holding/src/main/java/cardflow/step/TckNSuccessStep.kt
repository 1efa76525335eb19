package cardflow.step

import analytics.AnalyticsContext
import analytics.EventParam
import app.userproperty.AbstractPropertyProvider

object TckNSuccessStep : AbstractPropertyProvider("TCKNsuccess") {
    override fun getNextSteps(context: AnalyticsContext): List<EventParam> {
        // Independent of context; the only value produced is TCKN_CONFIRMED.
        return listOf(CardStep.TCKN_CONFIRMED)
    }
}
