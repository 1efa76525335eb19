package cardflow.step

import analytics.AnalyticsContext
import analytics.EventParam
import app.userproperty.AbstractPropertyProvider

object GetMyCardStep : AbstractPropertyProvider("GetMyCard") {
    /**
     * Regardless of context, this step always yields STARTED.
     */
    override fun getNextSteps(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.STARTED)
    }
}
