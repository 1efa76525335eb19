/*
 * Navigation directions that put a topic id, an optional Feed and a showKeyboard flag into a fresh
 * Bundle, in that order, on each getArguments call.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed

data class ActionDiscussToTopicDetails(
    val topicId: Long,
    val topic: Feed?,
    val showKeyboard: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_discuss_to_topicDetails

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("topicId", topicId)
            // Feed is written as Parcelable when its class implements it, else as Serializable; a
            // null topic is stored as a null entry under the same key.
            if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
                result.putParcelable("topic", this.topic as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
                result.putSerializable("topic", this.topic as Serializable?)
            }
            result.putBoolean("showKeyboard", showKeyboard)
            return result
        }
}
