/*
 * A chat list row whose getDisplayed getters return the stored fields unchanged. The companion
 * builds two fixed sample chats: one whose message calls it non-premium, and one whose message
 * calls it premium.
 */
package se.velrivik.pitch.model.entities.chat

import java.util.Date

data class Chat(val id: Long, val title: String, val visibleMessage: String, val avatarUrl: String?, val date: Date, val unreadCount: Long) {

    fun getDisplayedTitle(): String {
        return title
    }

    fun getDisplayedMessage(): String {
        return visibleMessage
    }

    fun getDisplayedAvatarUrl(): String? {
        return avatarUrl
    }

    fun getDisplayedDate(): Date {
        return date
    }

    fun getDisplayedUnreadCount(): Long {
        return unreadCount
    }

    companion object {

        /**
         * The date is computed per call as 100 seconds before the current time, so it shifts
         * between calls.
         */
        private fun createDummyNonPremiumChat(): Chat {
            return Chat(
                id = 1,
                title = "Emre Akbaba",
                visibleMessage = "Hi! This is your non-premium chat",
                avatarUrl = "https://media.example/club/squad/2909682.png",
                date = Date(System.currentTimeMillis() - 100000),
                unreadCount = 1
            )
        }

        private fun createDummyPremiumChat(): Chat {
            return Chat(
                id = 2,
                title = "Kerem Aktürkoğlu",
                visibleMessage = "Hi! This is your premium chat",
                avatarUrl = "https://media.example/club/squad/7104180.png",
                date = Date(System.currentTimeMillis() - 100000),
                unreadCount = 1
            )
        }

        /**
         * Builds a new list on each call, with the non-premium chat first. Their ids are always 1
         * and 2.
         */
        fun createDummyChats(): List<Chat> = listOf(createDummyNonPremiumChat(), createDummyPremiumChat())
    }

}
