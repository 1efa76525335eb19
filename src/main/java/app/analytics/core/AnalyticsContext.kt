package app.analytics.core

import analytics.AnalyticsProvider
import app.analytics.ProviderState
import app.userproperty.StatefulPropertyProvider
import tracking.EventLogger.ProviderData

/**
 * Sends events to the analytics providers. Properties put here are sent with every later event
 * (unless the event's options leave them out); parameters marked as user properties are also
 * stored on the user.
 */
class AnalyticsContext(val provider: AnalyticsProvider) {
    private val properties = LinkedHashMap<String, String?>()

    private val states = HashMap<String, ProviderState>()

    /** The stored state of a stateful event, or null while none is stored. */
    fun getState(key: String): ProviderState? = states[key]

    fun <S : ProviderState> updateState(provider: StatefulPropertyProvider<S>, state: S) {
        states[provider.key] = state
    }

    fun resetState(key: String) {
        states.remove(key)
    }

    fun put(key: String, value: String?) {
        properties[key] = value
    }

    fun setProperty(key: String, value: String?) = put(key, value)

    fun setCurrentScreen(screenName: String, screenClass: String?) {
        provider.logScreen(screenName, screenClass)
    }

    fun logEvent(name: String, params: List<EventParam>, options: EventConfig.EventOptions?) {
        params.filter { it.isUserProperty }.forEach { provider.addUserProperty(it.toProviderData()) }
        val data = params.map { it.toProviderData() }.toMutableList()
        if (options?.doNotLogSuperProperties != true) {
            properties.forEach { (key, value) -> data.add(ProviderData(key, value, null)) }
        }
        provider.logEvent(name, data, options)
    }
}
