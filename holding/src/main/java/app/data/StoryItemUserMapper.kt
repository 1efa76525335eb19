package app.data

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.story.StoryItem

class StoryItemUserMapper(
    val storyCollections: StoryRepository,
    val collectionId: Long
) : io.reactivex.functions.BiFunction<User, StoryItem, StoryItem> {
    /**
     * If collectionId is not cached yet, collection is null while collectionId is still set.
     */
    override fun a(user: User, item: StoryItem) =
        item.copy(
            user = user,
            collection = storyCollections.storyCollectionsById[collectionId]?.copy(user = user),
            collectionId = collectionId
        )
}
