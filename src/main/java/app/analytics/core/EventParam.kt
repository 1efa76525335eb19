package app.analytics.core

import tracking.EventLogger.ProviderData

/** One parameter of an event, or a property of the user when [isUserProperty] is set. */
interface EventParam {
    val key: String
    val isUserProperty: Boolean
    val value: String?
    val configuration: Configuration?

    fun toProviderData() = ProviderData(key, value, configuration)

    class Configuration(financial: Boolean = false) : EventConfig.EventOptions(financial)
}
