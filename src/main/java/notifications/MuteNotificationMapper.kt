package notifications

import app.data.UserRepository
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.MuteNotificationOptions

/**
 * Reports the mute state the server now has as an analytics user property: the option's short
 * label (e.g. "1h") while muted, "off" otherwise.
 */
class MuteNotificationMapper(
    private val options: MuteNotificationOptions?,
    private val repository: UserRepository
) : Consumer<Boolean> {
    override fun accept(muted: Boolean) {
        FirebaseAnalytics.getInstance(repository.context)
            .setUserProperty("notifications_muted", if (muted) options?.firebasePropText ?: "on" else "off")
    }
}
