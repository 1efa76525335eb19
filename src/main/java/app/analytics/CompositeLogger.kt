/*
 * Forwards each EventLogger call to a list of providers, calling only those whose isEnabled is
 * true, except initialize, which reaches all of them. logEvent first asks shouldTrack whether any
 * provider, enabled or not, accepts the options. Then each enabled provider gets the event and
 * applies its own filtering.
 */
package app.analytics

import analytics.AnalyticsProvider
import android.app.Application
import app.analytics.core.EventConfig.EventOptions
import tracking.EventLogger
import tracking.EventLogger.ProviderData

/**
 * Logger that forwards calls to all given [loggers]; apart from [initialize], only the enabled
 * loggers are called.
 */
class CompositeLogger(vararg loggers: AnalyticsProvider) : EventLogger {
    /**
     * The vararg is copied into a list once, and calls go to the providers in the order given.
     */
    val loggers: List<AnalyticsProvider> = loggers.toList()

    override fun setUserId(userId: String?) {
        loggers.filter { it.isEnabled() }.forEach { it.setUserId(userId) }
    }

    override fun logScreen(
        screenName: String,
        screenClass: String?
    ) {
        loggers.filter { it.isEnabled() }
            .forEach { it.logScreen(screenName, screenClass) }
    }

    override fun flush() {
        loggers.filter { it.isEnabled() }
            .forEach { it.flush() }
    }

    override fun initialize(application: Application) {
        loggers.forEach { it.initialize(application) }
    }

    override fun logEvent(
        eventName: String,
        properties: List<ProviderData>?,
        options: EventOptions?
    ) {
        // A single accepting provider is enough to pass this check, and every enabled provider
        // then receives the event, including ones that would not accept it.
        if (shouldTrack(options)) {
            loggers.filter { it.isEnabled() }
                .forEach {
                    it.logEvent(eventName, properties, options)
                }
        }
    }

    override fun isEnabled(): Boolean = true

    override fun addUserProperty(property: ProviderData) {
        loggers.filter { it.isEnabled() }
            .forEach {
                it.addUserProperty(property)
            }
    }

    /**
     * Null options means track; otherwise any one provider accepting the options, enabled or not,
     * is enough.
     */
    override fun shouldTrack(options: EventOptions?) : Boolean =
        options?.let {
            val matched = loggers
                .any { it.shouldTrack(options) }

            matched
        } ?: true
}
