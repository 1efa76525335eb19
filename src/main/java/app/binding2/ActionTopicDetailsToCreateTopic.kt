/*
 * Navigation action to the create-topic destination that passes an optional Feed to it as the
 * "topic" argument.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed

data class ActionTopicDetailsToCreateTopic(
    val topic: Feed? = null
): NavDirections {
    override fun getArguments() = Bundle().apply {
        // Parcelable is tried first. If Feed is neither Parcelable nor Serializable, the Bundle
        // has no "topic" entry. A null topic is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
            putParcelable("topic", this@ActionTopicDetailsToCreateTopic.topic as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
            putSerializable("topic", this@ActionTopicDetailsToCreateTopic.topic as Serializable?)
        }
    }
    override fun getActionId() = R.id.action_topicDetails_to_createTopic
}
