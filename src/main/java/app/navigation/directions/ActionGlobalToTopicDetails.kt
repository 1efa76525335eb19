/*
 * Describes a move to topic details. topicId and showKeyboard are primitives, while topic is an
 * optional Feed object that enters the Bundle through a class-level Parcelable or Serializable
 * check.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed
import java.io.Serializable

data class ActionGlobalToTopicDetails(
  val topicId: Long,
  val topic: Feed?,
  val showKeyboard: Boolean,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("topicId", this.topicId)
    // A null topic still passes the nullable cast and is stored as a null entry under the topic
    // key. If Feed is neither Parcelable nor Serializable, the key is absent.
    if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
      __outBundle.putParcelable("topic", this.topic as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
      __outBundle.putSerializable("topic", this.topic as Serializable?)
    }
    __outBundle.putBoolean("showKeyboard", this.showKeyboard)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_topicDetails
}
