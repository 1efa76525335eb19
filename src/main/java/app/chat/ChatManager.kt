package app.chat

import io.reactivex.rxjava3.core.Single
import se.velrivik.pitch.model.entities.chat.Chat

/**
 * The chats the chats list shows. There is no chat server: the list is the one the app builds
 * locally (Chat.createDummyChats).
 */
class ChatManager {
    fun getMock(): Single<List<Chat>> = Single.fromCallable { Chat.createDummyChats() }
}
