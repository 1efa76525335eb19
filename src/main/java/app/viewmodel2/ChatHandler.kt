/*
 * Posts each received chat to the feed view model's lastChat LiveData; postValue lets this run off
 * the main thread.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.chat.Chat

class ChatHandler(val owner: FeedViewModel) : Function1<Chat, Unit> {
    override fun invoke(c: Chat) = owner.lastChat.postValue(c)
}
