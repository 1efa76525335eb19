/*
 * Navigation action from the feed to the chats list that carries one chatId argument, which is -1
 * when the caller passes none.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

public class FeedToChatsListAction(public val chatId: Long = -1L) : NavDirections {

    public override fun getActionId(): Int = R.id.action_feed_to_chatsList

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedToChatsListAction) return false

        if (this.chatId != other.chatId) return false

        return true
    }

    /**
     * Uses only chatId, the single field that equals compares, so equal actions hash alike.
     */
    public override fun hashCode(): Int {
        return this.chatId.hashCode()
    }

    public override fun toString(): String =
        "ActionFeedToChatsList(" + "chatId=" + this.chatId + ")"
}
