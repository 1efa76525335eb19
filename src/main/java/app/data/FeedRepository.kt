package app.data

import android.content.Context
import api.GwenService
import api.PitchApi
import pitch.repo.FilteredFeedDataSource
import pitch.repo.TopicFeedDataSource
import app.data.paging.FeedPagingSource as FeedStorage
import app.data.paging.TopicPagingSource as ForumStorage
import se.velrivik.pitch.kbfc.R
import app.local.LocalTopic
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.FlavorConfig

class FeedRepository(
    val context: Context,
    @JvmField val api: PitchApi,
    val womenApi: GwenService?,
    val deviceRepository: DeviceIdGenerator,
    @JvmField val storage: FeedStorage,
    @JvmField val forumStorage: ForumStorage,
    @JvmField val likeRepository: LikeRepository,
    val userRepository: UserRepository
) {
    /**
     * These sources receive this repository while it is still being constructed, before
     * allowedTypes below is initialized.
     */
    /** The bad-words check a comment passes before it is posted. */
    @JvmField
    val commentValidator = CommentValidator(deviceRepository)

    class CommentValidator(private val devices: DeviceIdGenerator) {
        /** Completes when the text holds no word of the bad-words list. */
        fun validate(text: String): io.reactivex.Completable = devices.checkComment(text)
    }

    val primaryFeedSource = FilteredFeedDataSource(this)

    val primaryFeed = primaryFeedSource.getPagedList()
    val secondaryFeedSource = TopicFeedDataSource(this)
    val secondaryFeed = secondaryFeedSource.getPagedList()


    /**
     * This is computed once, on first access. VIDEO, MATCH and LIVESTREAM are always included;
     * TOPIC and ARTICLE are added only when their resource flags are true.
     */
    val allowedTypes = lazy {
        val allowed = mutableListOf(Type.VIDEO, Type.MATCH, Type.LIVESTREAM)

        if (context.resources.getBoolean(R.bool.feed_topics_enabled)) {
            allowed.add(Type.TOPIC)
        }
        if (context.resources.getBoolean(R.bool.feed_articles_enabled)) {
            allowed.add(Type.ARTICLE)
        }
        allowed.toSet()
    }

    fun fetchVideoOrLivestream(
        isLiveStream: Boolean,
        resourceId: Long,
        page: Int = 1,
        pageSize: Int = 10
    ): io.reactivex.Single<DataResponse<Comment>> {
        val feedType = if (isLiveStream) Type.LIVESTREAM else Type.VIDEO
        // When the flavor flag is false, an empty response is returned and no request is made.
        return if (!FlavorConfig.instance.flavor.commentsEnabled()) io.reactivex.Single.just(
            DataResponse.empty()
        ) else
            api.getResourceComments(feedType, resourceId, page, pageSize)
                .map { ResponseMapper(feedType, resourceId).apply(it) as DataResponse<Comment> }
    }

    fun addComment(
        feedItemId: Long,
        text: String,
        variant: ApiVariant = ApiVariant.DEFAULT
    ): io.reactivex.Single<Comment> {
        // The comment text goes through checkComment, and the post is chained after that check.
        val posted = deviceRepository.checkComment(text).andThen(
            apiFor(variant)
                .addMatchComment(
                    feedItemId,
                    CommentRequest(text)
                )
        )
        // The posted comment is stamped with the item it belongs to and put first in the stored feed row.
        return posted.map { CommentCopyMapper(feedItemId, 1).apply(it) as Comment }
            .flatMap(CommentLikeMapper(this, feedItemId, 0) as io.reactivex.functions.Function<Comment, io.reactivex.Single<Comment>>)
    }

    companion object {
        /**
         * Java callers' form of [addComment] on [repository]: bit 4 of [defaults] (or a null
         * [variant]) takes the default variant.
         */
        @JvmStatic
        fun postComment(repository: FeedRepository, feedItemId: Long, text: String, variant: ApiVariant?, defaults: Int) =
            repository.addComment(feedItemId, text, if (defaults and 4 != 0 || variant == null) ApiVariant.DEFAULT else variant)
    }

    fun apiFor(variant: ApiVariant): PitchApi {
        return when (variant) {
            ApiVariant.DEFAULT -> api
            // WOMEN fails with IllegalStateException unless a womenApi was supplied.
            ApiVariant.WOMEN -> womenApi ?: throw IllegalStateException("Women api not initialized")
        }
    }

    fun fetchArticles(
        feedItemId: Long,
        page: Int,
        pageSize: Int
    ): io.reactivex.Single<DataResponse<Comment>> {
        return api.getResourceComments(Type.ARTICLE, feedItemId, page, pageSize)
            .map { CommentCopyMapper(feedItemId, 0).apply(it) as DataResponse<Comment> }
    }

    fun fetchFeed(
        order: Order,
        page: Int,
        pageSize: Int,
        vararg types: Type
    ): io.reactivex.Single<DataResponse<Feed>> {
        // divide types into tag and 'primary type'
        val allowedTags = types.filter { it.tag != null }.map { it.tag!! }.toSet()
        // Untagged types decide the branch below. If only tagged types are passed, primaryTypes
        // becomes [ALL].
        val primaryTypes = types.filter { it.tag == null }.let {
            if (it.isEmpty()) {
                listOf(Type.ALL)
            } else {
                it
            }
        }

        val userSync = userRepository.observeCurrentUser()
        // The branches are checked in order: PREMIUM, then ALL, then MATCH, then the rest. The
        // first two ignore the requested types and send allowedTypes instead.
        val request = if (primaryTypes.contains(Type.PREMIUM)) {
            api.getFeed(
                excludTeype =
                Type.MATCH,
                types =
                allowedTypes.value,
                tags =
                allowedTags,
                order =
                order,
                onlyPremium =
                true,
                page =
                page,
                pageSize =
                pageSize
            )
        } else if (primaryTypes.contains(Type.ALL)) {
            api.getFeed(
                excludTeype =
                Type.MATCH,
                types =
                allowedTypes.value,
                tags =
                allowedTags,
                order =
                order,
                onlyPremium =
                null,
                page =
                page,
                pageSize =
                pageSize
            )
        } else if (primaryTypes.contains(Type.MATCH)) {
            // MATCH sends the requested primary types unchanged, with no single type.
            api.getFeed(
                excludTeype =
                    null,
                types =
                    primaryTypes.toSet(),
                tags =
                    allowedTags,
                order =
                    order,
                onlyPremium =
                    null,
                page =
                    page,
                pageSize =
                    pageSize
            )
        } else {
            // MATCH_VIDEO is requested as VIDEO together with a match video flag
            val requestTypes = primaryTypes.toMutableList()
            // For example, [MATCH_VIDEO, ARTICLE] is sent as {VIDEO, ARTICLE} with matchVideos
            // true. Only the first MATCH_VIDEO is replaced.
            val matchVideoIndex = requestTypes.indexOf(Type.MATCH_VIDEO)
            if (matchVideoIndex >= 0) {
                requestTypes[matchVideoIndex] = Type.VIDEO
            }
            api.getFeed(
                excludTeype =
                    Type.MATCH,
                types =
                    requestTypes.toSet(),
                tags =
                    allowedTags,
                order =
                    order,
                onlyPremium =
                    null,
                page =
                    page,
                pageSize =
                    pageSize,
                linkedWithMatch =
                    if (primaryTypes.contains(Type.MATCH_VIDEO)) true else null
            )
        }
        val feed = request.map { FeedResponseMapper.feedsMapper.apply(it) as DataResponse<Feed> }
        // The current-user sync is chained ahead of the feed result.
        return userSync.andThen(feed)
    }

    fun fetchTopics(topicId: Long, page: Int, pageSize: Int): io.reactivex.Single<DataResponse<Comment>> {
        return api.getResourceComments(Type.TOPIC, topicId, page, pageSize)
            .map { CommentCopyMapper(topicId, 2).apply(it) as DataResponse<Comment> }
    }

    fun fetchLikesRemote(commentId: Long, commentText: String): io.reactivex.Single<Comment> {
        val posted = deviceRepository.checkComment(commentText)
            .andThen(
                api.addTopicComment(
                    commentId,
                    CommentRequest(commentText)
                )
            )
        return posted.map { CommentCopyMapper(commentId, 4).apply(it) as Comment }
            .flatMap(CommentLikeMapper(this, commentId, 1) as io.reactivex.functions.Function<Comment, io.reactivex.Single<Comment>>)
    }

    fun observeStoredComment(feedId: Long): io.reactivex.Completable {
        val stored = storage.dao.getFeedItem(feedId)
        // Unlike observeStoredFeedItem, the mapper here is applied before the io.reactivex.schedulers.Schedulers.io() step.
        return stored.subscribeOn(io.reactivex.schedulers.Schedulers.io()).ignoreElement()
    }

    fun observeForumComment(feedId: Long): io.reactivex.Completable {
        // Toggles the stored topic's like and adjusts its count.
        return forumStorage.dao.getTopic(feedId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMapCompletable { forumStorage.dao.insert(it.copy(mLiked = !it.mLiked, mLikes = if (it.mLiked) it.mLikes - 1 else it.mLikes + 1)) }
    }

    fun observeStoredFeedItem(feedId: Long): io.reactivex.Completable {
        // Toggles the stored item's like and adjusts its count.
        return storage.dao.getFeedItem(feedId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSuccess { storage.dao.insert(it.copy(mLiked = !it.mLiked, mLikes = if (it.mLiked) it.mLikes - 1 else it.mLikes + 1)) }
            .ignoreElement()
    }

    /**
     * The stored forum topic with this id, and again when an edit stores a new title or text (a like's refetch, which
     * stores no like state, is left out); nothing while none is stored.
     */
    fun getFeeds(topicId: Long): io.reactivex.Flowable<LocalTopic> =
        forumStorage.dao.observeById(topicId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .distinctUntilChanged { old, new -> old.mTitle == new.mTitle && old.mText == new.mText }

    /** The topic as the server has it now; the stored copy is replaced by it on the way. */
    fun getFeedCached(topicId: Long): io.reactivex.Single<Feed> =
        api.getTopic(topicId).flatMap { feed -> forumStorage.insert(feed).onErrorComplete().toSingleDefault(feed) }

    /** Fetches the topic again (after its like changed), storing the fresh copy. */
    fun fetch(topicId: Long): io.reactivex.Completable = getFeedCached(topicId).ignoreElement()

    /** Deletes the topic on the server, then its stored copy. */
    fun deleteFeedCached(topicId: Long): io.reactivex.Completable =
        api.deleteTopic(topicId).andThen(forumStorage.dao.deleteById(topicId).subscribeOn(io.reactivex.schedulers.Schedulers.io()))

    /** Reports a feed item of the given type to the moderators. */
    fun reportFeed(type: Type, id: Long): io.reactivex.Completable = api.reportResource(type, id)

    /** Posts a reply in a forum topic (after the bad-words check). */
    fun addReply(topicId: Long, text: String): io.reactivex.Single<Comment> = fetchLikesRemote(topicId, text)
}
