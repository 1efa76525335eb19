package app.userproperty

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import app.analytics.core.EventParam

/** An event: its name, its parameters (read when it is tracked) and the providers it goes to. */
abstract class AbstractPropertyProvider(val name: String) {

    open fun defaultConfiguration(): EventOptions? = null

    open fun getProviders(context: AnalyticsContext): List<EventParam> = emptyList()

    fun track(context: AnalyticsContext) {
        context.logEvent(name, getProviders(context), defaultConfiguration())
    }
}
