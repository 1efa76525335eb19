/*
 * Navigation arguments for a topic screen, carrying one optional Feed read from a Bundle under the
 * key "topic". fromBundle hands the bundle to ArgsFactory.parse, which yields a null topic when
 * the key is absent and throws UnsupportedOperationException when Feed is neither Parcelable nor
 * Serializable. Equality and the hash code depend only on the topic.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.Feed

class TopicFragmentArgs(
    val topic: Feed? = null
) : NavArgs {

    object ArgsFactory {
        fun parse(bundle: Bundle): TopicFragmentArgs {
            // Setting the class loader first lets the bundle unparcel Feed using the app's own
            // classes.
            bundle.classLoader = TopicFragmentArgs::class.java.classLoader
            val __topic: Feed?
            if (bundle.containsKey("topic")) {
                if (Parcelable::class.java.isAssignableFrom(Feed::class.java) || Serializable::class.java.isAssignableFrom(Feed::class.java)) {
                    __topic = bundle.get("topic") as Feed?
                } else {
                    throw UnsupportedOperationException(Feed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __topic = null
            }
            return TopicFragmentArgs(__topic)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
        if (other?.javaClass != javaClass) return false

        other as TopicFragmentArgs
        if (topic != other.topic) return false

        return true
    }

    override fun hashCode(): Int {
        return topic?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CreateTopicFragmentArgs(topic=$topic)"
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): TopicFragmentArgs = ArgsFactory.parse(bundle)
    }
}
