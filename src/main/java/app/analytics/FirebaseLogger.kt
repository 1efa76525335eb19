/*
 * Sends events, screen views, the user id and user properties to Firebase Analytics, and passes
 * the user id and properties on to Crashlytics. The FirebaseAnalytics instance is fetched once
 * from the constructor's context, so initialize and flush have nothing to do. Events and
 * properties go through unless their options set firebase to false, and property values are sent
 * as strings.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.analytics.core.EventConfig.EventOptions
import tracking.EventLogger
import tracking.EventLogger.ProviderData

class FirebaseLogger(context: Context) : EventLogger {
    val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setUserId(userId: String?) {
        firebase.setUserId(userId)
        // A null userId still reaches firebase but is not passed to FirebaseCrashlytics.
        userId.takeIf { it != null }
            ?.let {
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
    }

    override fun flush() {
    }

    /**
     * Screen views use the SCREEN_VIEW event, and a missing class falls back to the screen name,
     * so both parameters are always set.
     */
    override fun logScreen(
        screenName: String,
        screenClass: String?
    ) = firebase.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle()
            .apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    screenClass
                        ?: screenName
                )
            }
    )

    override fun initialize(application: Application) {
        // do nothing
    }

    override fun logEvent(
        eventName: String,
        properties: List<ProviderData>?,
        options: EventOptions?
    ) {
        // The event is sent when options is null or has firebase set; a property is dropped only
        // when its own options set firebase to false, and is kept when those options are null.
        if (options == null || options.firebase) {
            firebase.logEvent(eventName,
                Bundle().apply {
                    properties?.forEach {
                        if (it.options?.firebase != false) {
                            putString(it.name, it.value)
                        }
                    }
                })
        }
    }

    override fun addUserProperty(property: ProviderData) {
        if (property.options?.firebase != false) {
            firebase.setUserProperty(property.name, property.value)
            // Null values are passed to FirebaseCrashlytics as the text "null", while firebase gets the null
            // itself.
            FirebaseCrashlytics.getInstance()
            .setCustomKey(property.name, property.value ?: "null")
        }
    }

    override fun shouldTrack(options: EventOptions?): Boolean = options!!.firebase
    override fun isEnabled(): Boolean = true
}
