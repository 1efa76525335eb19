/*
 * Navigation action from the chats list to one chat. It pairs the action's resource id with a
 * Bundle that holds chatId as a Long under the "chatId" key, and equality and hashing go by chatId
 * alone.
 */
package app.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

class ActionChatsListFragmentToChatFragment(val chatId: Long) : NavDirections {

    override fun getActionId(): Int {
        return R.id.action_chatsListFragment_to_chatFragment
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putLong("chatId", chatId)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ActionChatsListFragmentToChatFragment
        return chatId == that.chatId
    }

    override fun hashCode(): Int {
        // Xors the high 32 bits onto the low 32 bits; for example, chatId 2^32 + 5 gives 4.
        return (chatId xor chatId.ushr(32)).toInt()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionChatsListFragmentToChatFragment(chatId=")
        sb.append(chatId)
        sb.append(')')
        return sb.toString()
    }
}
