/*
 * Navigation directions for one action with an optional Feed argument, which defaults to null and
 * goes into the Bundle under the topic key.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed

data class ActionDiscussToCreateTopic(
    val topic: Feed? = null 
) : NavDirections {
    override fun getActionId(): Int = R.id.action_discuss_to_createTopic

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the Feed class, not the value, so a null topic still gets a null
            // entry; if Feed is neither kind, the key is left out with no error.
            if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
                result.putParcelable("topic", this.topic as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
                result.putSerializable("topic", this.topic as Serializable?)
            }
            return result
        }
}
