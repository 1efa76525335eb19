/*
 * Holds one topic and its paged comments for a topic screen. commentsState is shared by topic
 * loading, deleting, reporting and comment paging. The other exposed states are derived from it,
 * from the comment factory or from the topicFeed subject, which both loadTopic and openTopic
 * write. loadTopic sets topicId, which delete, report, like and comment submission then read;
 * delete and report return early while it is negative. Like counts change at once and are restored
 * if the request fails, while comment counts change only after a successful reply or a removal.
 */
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
import app.state.ChatMessageState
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class TopicViewModel(app: Application) : AppComponentViewModel(app) {

    /**
     * is used both for state of comments listing and for topic loading
     */
    val commentsState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())
    /** The same state, as the retry actions name it. */
    val stateSubject: BehaviorSubject<ViewState> get() = commentsState
    /**
     * Set to true after reportTopic succeeds.
     */
    val reported = ChatMessageState<Boolean>()

    /**
     * Has no initial value, so topic and isOwnTopic stay empty until loadTopic or openTopic emits
     * a Feed.
     */
    val topicFeed = BehaviorSubject.create<Feed>()

    /**
     * -1 means no topic has been loaded; deleteTopic and reportTopic do nothing while it is
     * negative.
     */
    var topicId: Long = -1

    /** Set when the comment input should take focus (FocusCommentAction reads it when run). */
    @JvmField var shouldFocusComment: Boolean = false

    /**
     * Re-evaluated for every Feed pushed into topicFeed.
     */
    val isOwnTopic: LiveData<Boolean> = topicFeed.hide().liveData().map(IsCurrentUserFeed())

    /**
     * Pages the comments of the feed whose id loadTopic writes into feedId.
     */
    val commentsFactory = FeedCommentPagingFactory(feedRepository)
    val comments: LiveData<PagedList<Comment>>
    /*
     * state of comments pagination
     */
    val loadState: LiveData<ViewState>

    /**
     * True while the factory's initial load runs or while commentsState is LoadingState.
     */
    val isLoading: LiveData<Boolean>

    /**
     * Emits only after 400 ms without a newer state. For example, LoadingState followed 100 ms
     * later by HiddenState reaches observers only as HiddenState.
     */
    val debouncedState: LiveData<ViewState> = commentsState
            .debounce(400, TimeUnit.MILLISECONDS)
            .hide().liveData()

    val topic: LiveData<Feed> = topicFeed.hide().liveData()

    val commentError = ChatMessageState<ErrorState>()
    /**
     * Set to true when submitComment sends a reply and to false in its success branch.
     */
    val commentSending: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val isUpdating: LiveData<Boolean> = commentSending.hide().liveData()

    /**
     * Signalled after a reply has been inserted into the comment list.
     */
    val commentSubmitted = ChatMessageState<Unit>()

    init {

        // Paging load state, passed through FixtureListMapper.TO_PREMIUM and cast to ViewState.
        loadState = commentsFactory.loadingState.map { FixtureListMapper.TO_PREMIUM.apply(it) as ViewState }.liveData()

        val initialLoad = commentsFactory.isLoading

        // Emits only once initialLoad has emitted, since commentsState already holds its default
        // value.
        isLoading = Observable
                .combineLatest<Boolean, ViewState, Boolean>(
                        initialLoad,
                        commentsState,
                        CommentsLoadingCombiner())
                .hide().liveData()

        // Builds pages of 10 comments from commentsFactory.
        comments = LivePagedListBuilder<Int, Comment>(commentsFactory, 10).build()
    }

    class CommentsLoadingCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
        /**
         * (false, HiddenState) gives false; (false, LoadingState) or (true, any state) gives true.
         */
        override fun apply(s: T1, c: T2): R = (s as Boolean || c is LoadingState) as R
    }

    fun deleteTopic(callback: () -> Unit) {
        // Nothing is deleted before a topic id is set.
        if (topicId < 0) {
            return
        }
        commentsState.onNext(LoadingState())
        // A failure shows an ErrorState with ResetLoadingAction2. A success runs
        // DeleteTopicCallback on the main thread, which calls the caller's callback and then hides
        // the state.
        setDisposable("deleteTopic",
                feedRepository.deleteFeedCached(topicId).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                {
                    commentsState.onNext(ErrorState(it, ResetLoadingAction2(this)))
                },
                DeleteTopicCallback(callback, this)))
    }

    fun removeComment(comment: Comment?) {
        // Removes the paged comments whose id matches. The count below drops by exactly one
        // whether any comment matched or not, so a count of 5 becomes 4.
        commentsFactory.removeMatching(CommentIdMatcher(comment))

        (topic.value?.commentsCount?.value)?.let {
            // Skipped when no topic or no count is loaded.
            topic.value?.commentsCount?.postValue(it - 1)
        }
    }

    fun retryLoad(callback: () -> Unit) {
        // BehaviorSubject replays its current value, so this fires at once if commentsState
        // already holds LoadingState; otherwise it waits for the next one. Only the first match is
        // taken and handed, on the main thread, to DeferredActionConsumer built with callback and
        // 0.
        addDisposable(commentsState.filter { it is LoadingState }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeferredActionConsumer(callback, 0)))
    }

    fun reportTopic() {
        // Needs both a loaded Feed, for its type, and a non-negative topicId.
        val topic = topic.value ?: return
        if (topicId < 0) {
            return
        }
        commentsState.onNext(LoadingState())
        setDisposable("reportTopic",
                feedRepository.reportFeed(topic.type, topicId).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                {
                    commentsState.onNext(ErrorState(it, ResetStateAction(this)))
                },
                {
                    // A success hides the loading state and marks the topic as reported.
                    commentsState.onNext(HiddenState)
                    reported.setValue(true)
                }))
    }


    fun loadTopic(topicId: Long, silent: Boolean = false) {
        // silent skips the loading state, as openTopic does after it has already shown a feed.
        if (!silent) {
            commentsState.onNext(LoadingState())
        }
        this.topicId = topicId
        // The comment factory pages the same feed id.
        commentsFactory.feedId = topicId
        val repository = feedRepository

        // Locally stored topic, merged below with the repository's getFeedCached result.
        val dbTopic = repository
                .getFeeds(topicId)

        // look up the registered mapper from the stored topic to the feed model
        val topicMapper = MapperRegistry.mappers
                .firstOrNull { it.source == LocalTopic::class && it.target == Feed::class }
                ?.let { MapperAdapter(it) }
                ?: throw IllegalStateException("Mapper not found for: source=${LocalTopic::class} target=${Feed::class}")

        // Merges both sources, so topicFeed can receive the stored copy and the fetched copy in
        // whichever order they arrive.
        val tmp = Observable.merge(
                dbTopic.map { MapperFunction(topicMapper).invoke(it) as Feed }.toObservable(),
                repository.getFeedCached(topicId).map { ResponseMapper2.feedMapper.apply(it) as Feed }.toObservable()
        )
        // An error from either source ends the merged stream and shows an ErrorState whose retry
        // reloads topicId.
        setDisposable("topic", tmp.subscribeBy(
                {
                    commentsState.onNext(ErrorState(it, ReloadTopicAction(this)))
                    logger().error.logException("Error getting topic: $it", it)
                },
                {},
                {
                    "onNext it = ${it.insertedAt}"
                    // Each emission updates topicFeed and hides the loading state.
                    topicFeed.onNext(it)
                    commentsState.onNext(HiddenState)

                }))
    }

    class IsCurrentUserFeed : (Feed) -> Boolean {
        /**
         * False when the feed has no user id. For example, feed user id 7 and current user id 7
         * give true, and feed user id 7 with no current user gives false.
         */
        override fun invoke(feed: Feed): Boolean = feed.user?.id != null && feed.user?.id == CurrentUser.user?.id
    }

    fun submitComment(comment: String) {
        // Leading and trailing whitespace is removed, so input such as "   " sends nothing.
        val clearComment = comment.trim().toString()
        if (clearComment.isBlank()) {
            return
        }
        commentSending.onNext(true)
        val add = feedRepository
                .addReply(topicId, clearComment)
                .doFinally { DeferredAction(this).run() }
        addDisposable(add.subscribeBy(
                {
                    // The failure surfaces through commentError without a retry action, and the
                    // comment count stays unchanged.
                    commentError.postValue(ErrorState(it, null))
                },
                {
                    // Inserts the returned reply into the paged comments before signalling
                    // submission.
                    commentsFactory.addItem(1, 0, it)
                    commentSubmitted.signal()
                    commentSending.onNext(false)
                    // The count rises only after the reply is accepted, so 3 becomes 4.
                    val value = topic.value?.commentsCount?.value
                    if (value != null) {
                        topic.value?.commentsCount?.postValue(value + 1)
                    }
                }))
    }

    class CommentIdMatcher(private val comment: Comment?) : (Comment) -> Boolean {
        override fun invoke(other: Comment): Boolean = other.id == comment?.id
    }

    fun openTopic(feed: Feed) {
        // Shows the given feed at once, then refreshes it silently from the repository.
        commentsState.onNext(HiddenState)
        topicFeed.onNext(feed)
        loadTopic(feed.id, true)
    }

    fun toggleLike() {
        val feed = topic.value ?: return
        // Missing values count as not liked and zero likes.
        val previousStatus = feed.liked.value ?: false
        val previousCount = feed.likes.value ?: 0L
        // The change is applied before the request completes, so liked=false with 4 likes becomes
        // liked=true with 5 likes.
        feed.liked.postValue(!previousStatus)
        feed.likes.postValue(if (previousStatus) {
            previousCount - 1
        } else {
            previousCount + 1
        })
        // ValueMapper turns the like result into a Completable.
        val add = likeRepository
                .like(topicId, feed.type.strId)
                .flatMapCompletable(@Suppress("UNCHECKED_CAST") (ValueMapper(this) as io.reactivex.functions.Function<app.local.LocalLike, io.reactivex.Completable>))
        // Only an error handler is given, because the counts were already changed before the
        // request.
        setDisposable("likeTopic", add.subscribeBy(
                {
                    commentError.postValue(ErrorState(it, null))
                    // Restores the values captured before the toggle, undoing the early change.
                    feed.likes.postValue(previousCount)
                    feed.liked.postValue(previousStatus)
                }))
    }

    class DeleteTopicCallback(private val callback: () -> Unit, private val viewModel: TopicViewModel)
        : () -> Unit {
        override fun invoke() {
            // The caller's callback runs before the state is hidden.
            callback.invoke()
            viewModel.commentsState.onNext(HiddenState)
        }
    }

}
