/*
 * Arguments for the chats list screen, holding one chat id that defaults to -1. fromBundle builds
 * them from a Bundle, and equality and hashing go by that id.
 */
package app.chat

import android.os.Bundle
import androidx.navigation.NavArgs
import app.binding2.BundleUtils

class ChatsListFragmentArgs(val chatId: Long = -1) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ChatsListFragmentArgs
        return chatId == that.chatId
    }

    override fun hashCode(): Int {
        return (chatId xor chatId.ushr(32)).toInt()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ChatsListFragmentArgs(chatId=")
        sb.append(chatId)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatsListFragmentArgs {
            val chatId: Long
            // getLong runs only when BundleUtils reports the chatId key, so a bundle without it
            // gives -1, matching the constructor default.
            if (BundleUtils.hasKey(bundle, "bundle", ChatsListFragmentArgs::class.java, "chatId")) {
                chatId = bundle.getLong("chatId")
            } else {
                chatId = -1L
            }
            return ChatsListFragmentArgs(chatId)
        }
    }
}
