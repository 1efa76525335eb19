package app.userproperty

import app.analytics.ProviderState
import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam

/**
 * An event whose parameters come from a state kept in the analytics context under the event's
 * name; the steps of a flow update the state and the event is sent with what it holds then.
 */
abstract class StatefulPropertyProvider<S : ProviderState>(
    name: String,
    val initialState: () -> S
) : AbstractPropertyProvider(name) {

    val key: String get() = name

    abstract fun buildProperties(state: S): List<EventParam>

    fun defaultState(): S = initialState()

    /** The stored state, or a fresh initial state while none is stored. */
    @Suppress("UNCHECKED_CAST")
    fun getState(context: AnalyticsContext): S = context.getState(key) as S? ?: defaultState()

    fun resetState(context: AnalyticsContext) {
        context.resetState(key)
    }

    override fun getProviders(context: AnalyticsContext): List<EventParam> = buildProperties(getState(context))
}
