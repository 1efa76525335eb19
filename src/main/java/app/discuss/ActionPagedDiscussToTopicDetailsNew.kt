/*
 * Describes one navigation step from the paged discussion screen to the topic details screen.
 * getArguments packs the topic id, the topic and the keyboard flag into a Bundle under fixed keys.
 * getActionId gives the action resource the navigation controller follows. equals, hashCode and
 * toString all cover the same three fields.
 */
package app.discuss

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed

class ActionPagedDiscussToTopicDetailsNew(
    val topicId: Long,
    val topic: Feed?,
    val showKeyboard: Boolean
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("topicId", this.topicId)
        // Feed's class is tested against Parcelable first, then Serializable; if it is neither, no
        // "topic" entry is written, whereas a null topic is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Feed::class.java)) {
            result.putParcelable("topic", this.topic as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Feed::class.java)) {
            result.putSerializable("topic", this.topic as Serializable?)
        }
        result.putBoolean("showKeyboard", this.showKeyboard)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_pagedDiscuss_to_topicDetailsNew
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPagedDiscussToTopicDetailsNew) return false
        if (this.topicId != other.topicId) return false
        if (this.topic != other.topic) return false
        if (this.showKeyboard != other.showKeyboard) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into an Int by XOR-ing its high half onto its low half; for example,
        // topicId 0x1_00000002 gives 1 xor 2 = 3.
        var result = (this.topicId xor (this.topicId ushr 32)).toInt()
        result = 31 * result + (this.topic?.hashCode() ?: 0)
        // The flag adds 1 or 0, so instances that equals treats as equal always hash the same.
        result = 31 * result + if (this.showKeyboard) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ActionPagedDiscussToTopicDetailsNew(topicId=${this.topicId}, topic=${this.topic}, showKeyboard=${this.showKeyboard})"
    }
}
