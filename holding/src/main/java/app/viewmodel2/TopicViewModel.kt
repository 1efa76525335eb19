package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.conversion.MapperAdapter
import app.data.FixtureListMapper
import app.data.ResponseMapper2
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import app.quiz2.DeferredAction
import app.livedata.ChatMessageState
import app.local.LocalTopic
import app.data.paging.MapperFunction
import app.mapping.MapperRegistry
import app.paging.ValueMapper
import feed.paging.FeedCommentPagingFactory
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.liveData
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.signal
import java.util.concurrent.TimeUnit

/**
 * Holds one topic and its paged comments. topicId stays -1 until loadTopic runs, and deleting or
 * reporting does nothing before that.
 */
class TopicViewModel(app: Application) : AppComponentViewModel(app) {

    /**
     * is used both for state of comments listing and for topic loading
     */
    val commentsState: yg.a_2<ViewState> = yg.a_2.P(LoadingState())
    val reported = ChatMessageState<Boolean>()

    val topicFeed = yg.a_2<Feed>()

    var topicId: Long = -1

    /**
     * True when the author's id equals the current user's id. When both ids are null, the topic
     * also counts as the user's own.
     */
    val isOwnTopic: LiveData<Boolean> = topicFeed.l().liveData().map(IsCurrentUserFeed())

    val commentsFactory = FeedCommentPagingFactory(feedRepository())
    val comments: LiveData<PagedList<Comment>>
    /*
     * state of comments pagination
     */
    val loadState: LiveData<ViewState>

    val isLoading: LiveData<Boolean>

    val debouncedState: LiveData<ViewState> = commentsState
            .K(400, TimeUnit.MILLISECONDS)
            .l().liveData()

    val topic: LiveData<Feed> = topicFeed.l().liveData()

    val commentError = ChatMessageState<ErrorState>()
    val commentSending: yg.a_2<Boolean> = yg.a_2.P(false)
    val isUpdating: LiveData<Boolean> = commentSending.l().liveData()

    val commentSubmitted = ChatMessageState<Unit>()

    init {

        loadState = ng.b0_2(commentsFactory.loadingState, FixtureListMapper.TO_PREMIUM).liveData()

        val initialLoad = commentsFactory.isLoading

        // True while the first page loads or while commentsState holds a LoadingState, so either
        // source alone shows progress.
        isLoading = ag.n_2
                .i<Boolean, ViewState, Boolean>(
                        initialLoad,
                        commentsState,
                        CommentsLoadingCombiner())
                .l().liveData()

        // Pages hold 10 comments each and come from commentsFactory. Its feedId is set by
        // loadTopic.
        comments = LivePagedListBuilder<Int, Comment>(commentsFactory, 10).build()
    }

    class CommentsLoadingCombiner<T1, T2, R> : eg.b_2<T1, T2, R> {
        /**
         * Casts s to Boolean without a check, so the first source given to the combiner has to
         * emit Booleans.
         */
        override fun a(s: T1, c: T2): R = (s as Boolean || c is LoadingState) as R
    }

    fun deleteTopic(callback: () -> Unit) {
        // A negative id means no topic has been loaded yet.
        if (topicId < 0) {
            return
        }
        commentsState.d(LoadingState())
        addTaggedDisposable("deleteTopic", wg.c_2.d(
                jg.k_2(feedRepository().deleteFeedCached(topicId), cg.a_2.a()),
                {
                    commentsState.d(ErrorState(it, ResetLoadingAction2(this)))
                },
                DeleteTopicCallback(callback, this)))
    }

    fun removeComment(comment: Comment?) {
        // Drops every loaded comment whose id equals the given one. A null comment matches
        // comments whose id is null.
        commentsFactory.removeMatching(CommentIdMatcher(comment))

        (topic.value?.commentsCount?.value)?.let {
            topic.value?.commentsCount?.postValue(it - 1)
        }
    }

    fun retryLoad(callback: () -> Unit) {
        addDisposable(ng.n_2<ViewState>(commentsState) { it is LoadingState }
                .J(1)
                .C(cg.a_2.a())
                .E(DeferredActionConsumer(callback), gg.a_2.e,
                        gg.a_2.c,
                        gg.a_2.d))
    }

    fun reportTopic() {
        // Reporting needs the loaded topic for its type, and a non-negative id.
        val topic = topic.value ?: return
        if (topicId < 0) {
            return
        }
        commentsState.d(LoadingState())
        addTaggedDisposable("reportTopic", wg.c_2.d(
                jg.k_2(feedRepository().reportFeed(topic.type, topicId), cg.a_2.a()),
                {
                    commentsState.d(ErrorState(it, ResetStateAction(this)))
                },
                {
                    // reported is set only after the request succeeds. A failure offers
                    // ResetStateAction, which hides the error without retrying.
                    commentsState.d(HiddenState)
                    reported.setValue(true)
                }))
    }


    fun loadTopic(topicId: Long, silent: Boolean = false) {
        // A silent load keeps the current state, as openTopic does after it has already shown the
        // feed.
        if (!silent) {
            commentsState.d(LoadingState())
        }
        // Both ids switch before any loading starts, so later page requests belong to this topic.
        this.topicId = topicId
        commentsFactory.feedId = topicId
        val repository = feedRepository()

        val dbTopic = repository
                .getFeeds(topicId)

        // look up the registered mapper from the stored topic to the feed model
        val topicMapper = MapperRegistry.mappers
                .firstOrNull { it.source == LocalTopic::class && it.target == Feed::class }
                ?.let { MapperAdapter(it) }
                ?: throw IllegalStateException("Mapper not found for: source=${LocalTopic::class} target=${Feed::class}")

        // Two sources feed one stream: the stored topic mapped through topicMapper, and the cached
        // topic mapped by ResponseMapper2.feedMapper.
        val tmp = ag.n_2.v(
                ng.w_2(dbTopic.g(MapperFunction(topicMapper))),
                repository.getFeedCached(topicId).n(ResponseMapper2.feedMapper).v()
        )
        addTaggedDisposable("topic", wg.c_2.i(
                tmp.s(gg.a_2.a, false, 2, ag.g_2.b),
                {
                    // The error offers ReloadTopicAction, which calls loadTopic again with the
                    // current topicId and shows loading.
                    commentsState.d(ErrorState(it, ReloadTopicAction(this)))
                    logger().error.logException("Error getting topic: $it", it)
                },
                null,
                {
                    "onNext it = ${it.insertedAt}"
                    // Every emitted Feed replaces the current topic and hides the state.
                    topicFeed.d(it)
                    commentsState.d(HiddenState)

                },
                2))
    }

    class IsCurrentUserFeed : (Feed) -> Boolean {
        override fun invoke(p1: Feed): Boolean = p1.user?.id == CurrentUser.user?.id
    }

    fun submitComment(comment: String) {
        // Empty or whitespace-only input returns before any request is made.
        val clearComment = comment.trim().toString()
        if (clearComment.isBlank()) {
            return
        }
        commentSending.d(true)
        val add = feedRepository()
                .addReply(topicId, comment)
                .f(DeferredAction(this))
        addDisposable(wg.c_2.f(add,
                {
                    commentError.postValue(ErrorState(it, null))
                },
                {
                    // The new reply goes straight into the loaded list without reloading pages.
                    // The count rises only when one is already known.
                    commentsFactory.addItem(1, 0, it)
                    commentSubmitted.signal()
                    commentSending.d(false)
                    val value = topic.value?.commentsCount?.value
                    if (value != null) {
                        topic.value?.commentsCount?.postValue(value + 1)
                    }
                }))
    }

    class CommentIdMatcher(private val comment: Comment?) : (Comment) -> Boolean {
        override fun invoke(p1: Comment): Boolean = p1.id == comment?.id
    }

    fun openTopic(feed: Feed) {
        // Shows the given feed at once, then refreshes it by id without a loading state.
        commentsState.d(HiddenState)
        topicFeed.d(feed)
        loadTopic(feed.id, true)
    }

    fun toggleLike() {
        // The like state flips before the request, and the error branch restores the captured
        // values. For example, liked=false and likes=5 shows true and 6, then returns to false and
        // 5 on failure.
        val feed = topic.value ?: return
        val previousStatus = feed.liked.value ?: false
        val previousCount = feed.likes.value ?: 0L
        feed.liked.postValue(!previousStatus)
        feed.likes.postValue(if (previousStatus) {
            previousCount - 1
        } else {
            previousCount + 1
        })
        val add = likeRepository()
                .toggleLike(topicId, feed.type.strId)
                .l(ValueMapper(this))
        addTaggedDisposable("likeTopic", wg.c_2.g(add,
                {
                    commentError.postValue(ErrorState(it, null))
                    feed.likes.postValue(previousCount)
                    feed.liked.postValue(previousStatus)
                },
                null,
                2))
    }

    /**
     * Runs the caller's callback first, then hides the state.
     */
    class DeleteTopicCallback(private val callback: () -> Unit, private val viewModel: TopicViewModel)
        : () -> Unit {
        override fun invoke() {
            callback.invoke()
            viewModel.commentsState.d(HiddenState)
        }
    }

}
