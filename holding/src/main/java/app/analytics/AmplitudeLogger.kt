package app.analytics

import android.app.Application
import android.util.Log
import androidx.biometric.p_2
import org.json.JSONException
import org.json.JSONObject
import tracking.EventConfig.EventOptions
import tracking.EventLogger
import tracking.EventLogger.ProviderData
import tracking.ProviderConfig
import v2.n_2

class AmplitudeLogger(val apiSecret: String) : EventLogger {

    /**
     * Collected by addUserProperty and sent only on flush.
     */
    var userProperties = JSONObject()

    override fun setUserId(userId: String?) {
        val amplitude = v2.a_2.a()
        amplitude
            .takeIf { it.a("setUserId()") }
            ?.l(
                v2.j_2(
                    amplitude, amplitude, false,
                    userId
                )
            )
    }

    /**
     * A null screenClass is passed to JSONObject.put, which drops the "class" key.
     */
    override fun logScreen(
        screenName: String,
        screenClass: String?
    ) = logEvent(
        screenName,
        p_2.j(ProviderData("class", screenClass, ProviderConfig.ProviderOptions())),
        null
    )

    override fun flush() {
        with(v2.a_2.a()) {
            // Nothing is sent when no properties were collected or a("setUserProperties") returns
            // false. userProperties is not cleared, so later flushes send the same entries again.
            userProperties
                .takeUnless { it.length() == 0 }
                ?.takeIf { a("setUserProperties") }
                ?.let { singleValProperties ->
                    val userProperties = r(singleValProperties)
                        .takeIf { it.length() != 0 }

                    userProperties?.let { up ->
                        val identify = n_2()
                        for (key in up.keys()) {
                            try {
                                // A failing key is logged and skipped; the remaining keys are
                                // still added.
                                identify.a(key, up[key])
                            } catch (e: JSONException) {
                                Log.e("com.amplitude.api.a", e.toString())
                            }
                        }
                        // The identify event is sent only when at least one key was added.
                        if (identify.a.length() != 0 && a("identify()")) {
                            g(
                                "\$identify", null, null, identify.a,
                                null, null, System.currentTimeMillis(), false
                            )
                        }
                    }
                }
        }
    }

    override fun initialize(application: Application) {
        val amplitude = v2.a_2.a()
        val apiKey = apiSecret
        synchronized(amplitude) {
            // A blank key skips setup, but the foreground tracking registration below still runs.
            if (v2.p_2.d(apiKey)) {
                Log.e("com.amplitude.api.a", "Argument apiKey cannot be null or blank in initialize()")
            } else {
                val context = application.applicationContext
                amplitude.a = context
                amplitude.d = apiKey
                amplitude.c = com.amplitude.api.b_2.h(context, amplitude.e)
                amplitude.l = if (v2.p_2.d(null)) "Android" else null
                amplitude.l(
                    v2.c_2(
                        amplitude,
                        application, null, amplitude
                    )
                )
            }
        }
        if (!amplitude.B && amplitude.a("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(v2.b_2(amplitude))
        }
    }

    override fun logEvent(
        eventName: String,
        properties: List<ProviderData>?,
        options: EventOptions?
    ) {
        // Null options, or a property without options, counts as enabled for this logger.
        if (options == null || options.amplitude) {
            with(v2.a_2.a()) {
                val eventProperties = JSONObject()
                properties?.forEach {
                    if (it.options?.amplitude != false) {
                        eventProperties.put(it.name, it.value)
                    }
                }
                val timestamp = System.currentTimeMillis()
                // Blank event names are logged and dropped.
                val valid = if (v2.p_2.d(eventName)) {
                    Log.e("com.amplitude.api.a", "Argument eventType cannot be null or blank in logEvent()")
                    false
                } else {
                    a("logEvent()")
                }
                if (valid) {
                    g(eventName, eventProperties, null, null, null, null, timestamp, false)
                }
            }
        }
    }

    override fun isEnabled(): Boolean = true

    override fun addUserProperty(property: ProviderData) {
        if (property.options?.amplitude != false) {
            userProperties.put(property.name, property.value)
        }
    }

    /**
     * options must be non-null; a null value throws NullPointerException.
     */
    override fun shouldTrack(options: EventOptions?): Boolean = options!!.amplitude
}
