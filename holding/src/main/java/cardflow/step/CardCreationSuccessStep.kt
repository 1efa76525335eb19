package cardflow.step

import analytics.AnalyticsContext
import analytics.EventParam
import app.userproperty.AbstractPropertyProvider

object CardCreationSuccessStep : AbstractPropertyProvider("CardCreationSuccess") {
    /**
     * Ignores the context and always yields exactly CARDHOLDER.
     */
    override fun getNextSteps(context: AnalyticsContext): List<EventParam> {
        return listOf(CardStep.CARDHOLDER)
    }
}
