package analytics

import android.app.Application
import app.analytics.core.EventConfig.EventOptions
import tracking.EventLogger.ProviderData

/** One analytics service (Firebase, Amplitude, Branch) that the app's events are sent to. */
interface AnalyticsProvider {
    fun initialize(application: Application)

    fun setUserId(userId: String?)

    fun logScreen(screenName: String, screenClass: String?)

    fun logEvent(eventName: String, properties: List<ProviderData>?, options: EventOptions?)

    fun addUserProperty(property: ProviderData)

    fun flush()

    fun shouldTrack(options: EventOptions?): Boolean

    fun isEnabled(): Boolean
}
