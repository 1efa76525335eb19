/*
 * Holds the topic details navigation arguments and rebuilds them from a Bundle: topicId is
 * required, topic defaults to null and showKeyboard defaults to false.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.Feed

data class TopicDetailsArgs(
        val topicId: Long, val topic: Feed?, val showKeyboard: Boolean) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicDetailsArgs {
            // Set before reading, so a parcelable Feed is unmarshalled with this class's loader.
            bundle.classLoader = TopicDetailsArgs::class.java.classLoader

            val topicId: Long
            if (bundle.containsKey("topicId")) {
                topicId = bundle.getLong("topicId")
            } else {
                // Only a missing key throws; topicId has no default value.
                throw IllegalArgumentException("Required argument \"topicId\" is missing and does not have an android:defaultValue")
            }
            val topic: Feed?
            if (bundle.containsKey("topic")) {
                // This checks the Feed class, not the stored value; a key that is present but
                // holds null yields null, which the nullable cast accepts.
                if (Parcelable::class.java.isAssignableFrom(Feed::class.java) || Serializable::class.java.isAssignableFrom(Feed::class.java)) {
                    topic = bundle.get("topic") as Feed?
                } else {
                    throw UnsupportedOperationException(Feed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                topic = null
            }
            val showKeyboard: Boolean
            if (bundle.containsKey("showKeyboard")) {
                showKeyboard = bundle.getBoolean("showKeyboard")
            } else {
                showKeyboard = false
            }
            return TopicDetailsArgs(topicId, topic, showKeyboard)
        }
    }

}
