package gestures

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

/** A gesture on the profile card (tap, rage tap, swipe), sent as the "profileCardGesture" event. */
class GestureEvent(private val type: Type) : AbstractPropertyProvider("profileCardGesture") {

    override fun getProviders(context: AnalyticsContext): List<EventParam> =
        listOf(UserProperty("gesture", isUserProperty = false, value = type.value))

    fun send(context: AnalyticsContext) = track(context)

    enum class Type(val value: String) {
        TAP("tap"),
        RAGE_TAP("rageTap"),
        SWIPE("swipe"),
    }
}
