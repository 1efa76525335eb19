package app.data

import app.local.LocalLike
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.story.StoryItem

/**
 * Puts the stored like state on the story card (its liked LiveData) and hands the same card on;
 * the like count moves by one when the state differs from what the card showed.
 */
class StoryLikesFunction(private val item: StoryItem) : Function<LocalLike, StoryItem> {
    override fun apply(like: LocalLike): StoryItem {
        val shown = item.liked.value ?: false
        if (shown != like.isLiked) {
            item.liked.postValue(like.isLiked)
            item.likes.postValue(maxOf(0L, (item.likes.value ?: 0L) + if (like.isLiked) 1 else -1))
        }
        return item
    }
}
