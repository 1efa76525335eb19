/*
 * Loads story collections, comments and likes from the API and keeps a map of loaded collections
 * by id. Later like and refresh calls update that map in place. Loads first wait for the user
 * repository's current-user completable. They then zip a shared cached current-user request with
 * the story call, stamping each item with its collection. Comments go through a flavor switch, a
 * text check before posting, and a socket channel observer. Like toggles and card refreshes post
 * new values into the cached item's fields rather than replacing the item.
 */
package app.data

import android.content.Context
import api.PitchApi
import auth.AccountAuthenticator
import com.google.gson.Gson
import pitch.repo.StoryDataSource
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.model.entities.request.CommentRequest
import app.local.LocalLike
import se.velrivik.pitch.utils.FlavorConfig
import app.data.paging.StoryRepository as RoomRepository

class StoryRepository(
    context: Context,
    val api: PitchApi,
    authenticator: AccountAuthenticator,
    @JvmField val gson: Gson,
    @JvmField val storage: RoomRepository,
    val socketRepository: SocketRepository,
    @JvmField val likeRepository: LikeRepository,
    val userRepository: UserRepository
) {

    /**
     * Volatile because createUserStream's error callback swaps this field; a load already started
     * keeps the Single it captured and still gets the error.
     */
    @Volatile
    var currentUser: io.reactivex.Single<User> = createUserStream()

    fun createUserStream(): io.reactivex.Single<User> {
        // Cached, so every story load shares one user/me request; a failed request is not kept.
        return api.getCurrentUser().cache().doOnError { currentUser = createUserStream() }
    }

    val eventSource = StoryDataSource(this)
    val storyCollections = eventSource.getPagedList()

    /**
     * Written by loadStoryCollection and loadStories, keyed by collection id. toggleLike,
     * storyItem and StoryItemUserMapper read cached items from it.
     */
    val storyCollectionsById = mutableMapOf<Long, StoryCollection>()

    fun loadStoryCollection(id: Long): io.reactivex.Single<StoryCollection> {
        // The zip is subscribed only after observeCurrentUser completes; if that errors, the story
        // is never requested.
        return userRepository.observeCurrentUser().andThen(
            io.reactivex.Single.zip(
                currentUser,
                api.getStory(id),
                io.reactivex.functions.BiFunction<User, StoryCollection, StoryCollection> { user, collection ->
                    collection.copy(
                        items = collection.items.map {
                            // Items point at the collection as the API returned it, not at the
                            // copy carrying the user, and unlike loadStories, mCurrentUser is not
                            // set here.
                            it.copy(mStoryCollection = collection, storyCollectionId = collection.id)
                        },
                        user = user
                    )
                }
            )
        ).doOnSuccess { storyCollectionsById[it.id] = it }
    }

    fun loadStories(page: Int, itemsPerPage: Int): io.reactivex.Single<DataResponse<StoryCollection>> {
        return userRepository.observeCurrentUser().andThen(
            io.reactivex.Single.zip(
                currentUser,
                api.getStories(page, itemsPerPage),
                io.reactivex.functions.BiFunction<User, DataResponse<StoryCollection>, DataResponse<StoryCollection>> { user, response ->
                    val collections = response.data.toMutableList()
                    // Each collection is replaced in place and cached. Example: a page of two
                    // collections gives two map entries and a response copy whose other fields
                    // stay unchanged.
                    collections.forEachIndexed { index, collection ->
                        val newCollection = collection.copy(
                            items = collection.items.map {
                                it.copy(mCurrentUser = user, mStoryCollection = collection, storyCollectionId = collection.id)
                            },
                            user = user
                        )
                        storyCollectionsById[newCollection.id] = newCollection
                        collections[index] = newCollection
                    }
                    response.copy(data = collections)
                }
            )
        )
    }

    fun loadComments(storyId: Long, page: Int, itemsPerPage: Int): io.reactivex.Single<DataResponse<Comment>> =
        if (FlavorConfig.instance.flavor.commentsEnabled()) {
            // Each page goes through CommentCopyMapper with the story id, and the result is cast
            // back to a comment page.
            api.getCardComments(storyId, page, itemsPerPage).map { CommentCopyMapper(storyId, 8).apply(it) as DataResponse<Comment> }
        } else {
            // With comments disabled for the flavor, no request is made and the caller gets an
            // empty page.
            io.reactivex.Single.just(DataResponse.empty())
        }


    /** Posts a comment on a story card once it passes the bad-words check; the result is stamped with the card id. */
    fun postComment(storyItemId: Long, text: String): io.reactivex.Single<Comment> =
        userRepository.deviceRepository.checkComment(text)
            .andThen(api.addCardComment(storyItemId, CommentRequest(text)))
            .map { CommentCopyMapper(storyItemId, 9).apply(it) as Comment }

    /** The live comment events (NewComment, UpdateComment, DeleteComment) of a card's socket channel topic. */
    fun commentChannelObserver(socketChannel: String): io.reactivex.Observable<Any> =
        socketRepository.observeChannel(socketChannel, null, CommentChannelObserver(this))

    /**
     * Null when the collection was never loaded or lacks the item; callers then skip the cache
     * update.
     */
    private fun cachedItem(collectionId: Long, itemId: Long): StoryItem? =
        storyCollectionsById[collectionId]?.items?.firstOrNull { it.id == itemId }

    /**
     * Flips the like of a story card through the likes channel; the cached card's liked state and
     * count follow the server's answer.
     */
    fun toggleLike(collectionId: Long, itemId: Long, type: StoryType): io.reactivex.Single<LocalLike> =
        likeRepository.like(itemId, type.strId).doOnSuccess { like ->
            cachedItem(collectionId, itemId)?.let { item ->
                val wasLiked = item.liked.value ?: false
                // The count changes only when the server's state differs from the cached one, so a
                // repeated answer is not counted twice. Example: cached false with 10 likes and a
                // server answer of true gives 11; unliking at 0 stays 0 through maxOf.
                if (wasLiked != like.isLiked) {
                    item.liked.postValue(like.isLiked)
                    item.likes.postValue(maxOf(0L, (item.likes.value ?: 0L) + if (like.isLiked) 1 else -1))
                }
            }
        }

    /** Fetches a card again and refreshes the counters the screens show on the cached card. */
    fun storyItem(collectionId: Long, itemId: Long): io.reactivex.Single<StoryItem> =
        api.getStoryItem(collectionId, itemId).doOnSuccess { fresh ->
            cachedItem(collectionId, itemId)?.let { item ->
                item.views.postValue(fresh.views.value)
                // Only these counters are copied onto the cached card, while the Single still
                // emits the freshly fetched card.
                item.likes.postValue(fresh.likes.value)
                item.commentsCount.postValue(fresh.commentsCount.value)
                item.latestComments.postValue(fresh.latestComments.value)
                item.live.postValue(fresh.live.value)
            }
        }

    /**
     * Common type for the comment events, so a failure can travel as a CommentErrorEvent value
     * next to the others.
     */
    interface CommentEvent

    data class NewComment(val comment: Comment) : CommentEvent
    data class DeleteComment(val id: Long) : CommentEvent
    data class UpdateComment(val comment: Comment) : CommentEvent
    data class CommentErrorEvent(val error: Throwable) : CommentEvent
}
