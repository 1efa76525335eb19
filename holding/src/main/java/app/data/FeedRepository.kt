package app.data

import android.content.Context
import api.GwenService
import api.PitchApi
import handlers.FeedLinkMapper
import pitch.repo.FilteredFeedDataSource
import pitch.repo.TopicFeedDataSource
import storage.FeedStorage
import storage.ForumStorage
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.FeatureConfig

class FeedRepository(
    val context: Context,
    val api: PitchApi,
    val womenApi: GwenService?,
    val deviceRepository: DeviceIdGenerator,
    val storage: FeedStorage,
    val forumStorage: ForumStorage,
    val likeRepository: LikeRepository,
    val userRepository: UserRepository
) {
    /**
     * These sources receive this repository while it is still being constructed, before
     * allowedTypes below is initialized.
     */
    val primaryFeedSource = FilteredFeedDataSource(this)

    val primaryFeed = primaryFeedSource.liveData()
    val secondaryFeedSource = TopicFeedDataSource(this)
    val secondaryFeed = secondaryFeedSource.liveData()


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
        return if (!FeatureConfig.config().flavor) io.reactivex.Single.just(
            DataResponse.empty()
        ) else
            api.getResourceComments(feedType, resourceId, page, pageSize)
                .n(FeedMapper(feedType, resourceId))
    }

    fun addComment(
        feedItemId: Long,
        text: String,
        variant: ApiVariant = ApiVariant.DEFAULT
    ): io.reactivex.Single<Comment> {
        // The comment text goes through checkComment, and the post is chained after that check.
        val posted = deviceRepository.checkComment(text).f(
            apiFor(variant)
                .postComment(
                    feedItemId,
                    CommentRequest(text)
                )
        )
        // The mapped comment goes to CommentLikeMapper with 0; fetchLikesRemote passes 1 for
        // replies.
        return og.j_2(og.n_2(posted, CommentMapper(feedItemId, 1)), CommentLikeMapper(this, feedItemId, 0))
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
            .n(CommentMapper(feedItemId, 0))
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
                type =
                Type.MATCH,
                types =
                allowedTypes.value,
                allowedTags =
                allowedTags,
                order =
                order,
                premium =
                true,
                page =
                page,
                pageSize =
                pageSize
            )
        } else if (primaryTypes.contains(Type.ALL)) {
            api.getFeed(
                type =
                Type.MATCH,
                types =
                allowedTypes.value,
                allowedTags =
                allowedTags,
                order =
                order,
                premium =
                null,
                page =
                page,
                pageSize =
                pageSize
            )
        } else if (primaryTypes.contains(Type.MATCH)) {
            // MATCH sends the requested primary types unchanged, with no single type.
            api.getFeed(
                type =
                    null,
                types =
                    primaryTypes.toSet(),
                allowedTags =
                    allowedTags,
                order =
                    order,
                premium =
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
                type =
                    Type.MATCH,
                types =
                    requestTypes.toSet(),
                allowedTags =
                    allowedTags,
                order =
                    order,
                premium =
                    null,
                page =
                    page,
                pageSize =
                    pageSize,
                matchVideos =
                    if (primaryTypes.contains(Type.MATCH_VIDEO)) true else null
            )
        }
        val feed = og.j_2(og.n_2(request, FeedResponseMapper), FeedMapper2(this, 0))
        // The current-user sync is chained ahead of the feed result.
        return userSync.f(feed)
    }

    fun fetchTopics(topicId: Long, page: Int, pageSize: Int): io.reactivex.Single<DataResponse<Comment>> {
        return api.getResourceComments(Type.TOPIC, topicId, page, pageSize)
            .n(CommentMapper(topicId, 2))
    }

    fun fetchLikesRemote(commentId: Long, commentText: String): io.reactivex.Single<Comment> {
        val posted = deviceRepository.checkComment(commentText)
            .f(
                api.addReply(
                    commentId,
                    CommentRequest(commentText)
                )
            )
        return og.j_2(og.n_2(posted, CommentMapper(commentId, 4)), CommentLikeMapper(this, commentId, 1))
    }

    fun observeStoredComment(feedId: Long): io.reactivex.Completable {
        val stored = storage.dao.getFeedItem(feedId)
        // Unlike observeStoredFeedItem, the mapper here is applied before the io.reactivex.schedulers.Schedulers.io() step.
        return jg.j_2(stored.i(ErrorHandler2(this)).t(io.reactivex.schedulers.Schedulers.io()))
    }

    fun observeForumComment(feedId: Long): io.reactivex.Completable {
        return jg.j_2(
            forumStorage.dao.getTopic(feedId).t(io.reactivex.schedulers.Schedulers.io())
                .i(FeedLinkMapper(this))
        )
    }

    fun observeStoredFeedItem(feedId: Long): io.reactivex.Completable {
        return jg.j_2(
            storage.dao.getFeedItem(feedId).t(io.reactivex.schedulers.Schedulers.io())
                .i(FeedItemMapper(this))
        )
    }
}
