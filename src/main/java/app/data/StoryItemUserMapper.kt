/*
 * Combines a user with a story item: the item is copied with that user and with the collection
 * cached for a fixed id, itself copied with the user. If that id is not cached, the item's
 * collection becomes null.
 */
package app.data

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.story.StoryItem

class StoryItemUserMapper(
    val storyCollections: StoryRepository,
    val collectionId: Long
) : io.reactivex.functions.BiFunction<User, StoryItem, StoryItem> {
    override fun apply(user: User, item: StoryItem) =
        item.copy(
            mCurrentUser = user,
            mStoryCollection = storyCollections.storyCollectionsById[collectionId]?.copy(user = user),
            storyCollectionId = collectionId
        )
}
