/*
 * Records the terms opt-in analytics step only when called with true; false is ignored.
 */
package app.loyalty

import analytics.AnalyticsContextHolder
import cardflow.step.TermsOptInStep

object AcceptedHandler : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        if (accepted) TermsOptInStep.track(AnalyticsContextHolder.context)
    }
}
