/*
 * Sends events, screen views, the user id and user properties to Amplitude through its shared
 * instance. addUserProperty only collects properties in userProperties, and they reach Amplitude
 * when flush builds an Identify from them. Events and properties are dropped when their options
 * set amplitude to false, and null options count as on.
 */
package app.analytics

import android.app.Application
import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import org.json.JSONException
import org.json.JSONObject
import app.analytics.core.EventConfig.EventOptions
import tracking.EventLogger
import tracking.EventLogger.ProviderData

class AmplitudeLogger(val apiSecret: String) : EventLogger {

    /**
     * Collects properties across calls; flush sends them but does not clear them, so each flush
     * sends them again.
     */
    var userProperties = JSONObject()

    override fun setUserId(userId: String?) {
        Amplitude.getInstance().setUserId(userId)
    }

    /**
     * A screen view is logged as an ordinary event named after the screen, with the class as its
     * only property; passing null options means the event itself is never filtered out.
     */
    override fun logScreen(
        screenName: String,
        screenClass: String?
    ) = logEvent(
        screenName,
        listOf(ProviderData("class", screenClass, EventOptions())),
        null
    )

    override fun flush() {
        // Does nothing when no properties have been added; a key whose value throws JSONException
        // is logged and left out of the Identify.
        userProperties
            .takeUnless { it.length() == 0 }
            ?.let { up ->
                val identify = Identify()
                for (key in up.keys()) {
                    try {
                        identify.set(key, up[key])
                    } catch (e: JSONException) {
                        Log.e("com.amplitude.api.a", e.toString())
                    }
                }
                Amplitude.getInstance().identify(identify)
            }
    }

    override fun initialize(application: Application) {
        Amplitude.getInstance()
            .initialize(application.applicationContext, apiSecret)
            .enableForegroundTracking(application)
    }

    override fun logEvent(
        eventName: String,
        properties: List<ProviderData>?,
        options: EventOptions?
    ) {
        // The event is sent when options is null or has amplitude set, and a property is dropped
        // only when its own options set amplitude to false.
        if (options == null || options.amplitude) {
            val eventProperties = JSONObject()
            properties?.forEach {
                if (it.options?.amplitude != false) {
                    eventProperties.put(it.name, it.value)
                }
            }
            Amplitude.getInstance().logEvent(eventName, eventProperties, options?.keepServerState == true)
        }
    }

    override fun isEnabled(): Boolean = true

    override fun addUserProperty(property: ProviderData) {
        if (property.options?.amplitude != false) {
            userProperties.put(property.name, property.value)
        }
    }

    override fun shouldTrack(options: EventOptions?): Boolean = options!!.amplitude
}
