package app.onboarding4

import app.analytics.core.AnalyticsContext
import app.userproperty.AbstractPropertyProvider

/**
 * The outcome of one answer at an input step: the attempt is recorded in the step's state, and a
 * successful one sends the step's event.
 */
class AttemptResult(
    private val step: AbstractPropertyProvider,
    private val record: (AnalyticsContext, Boolean) -> Unit
) {
    fun track(context: AnalyticsContext, success: Boolean) {
        record(context, success)
        if (success) step.track(context)
    }
}
