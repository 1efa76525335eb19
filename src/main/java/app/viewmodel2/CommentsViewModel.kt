package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.utils.NullableValue
import app.events.EmptyState
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import feed.paging.FeedPagingFactory
import java.io.Serializable
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/**
 * Exposes paged comments for one article plus a combined loading, error and empty state.
 */
class CommentsViewModel(app: Application) : AppComponentViewModel(app) {

    internal val commentsFactory: FeedPagingFactory = FeedPagingFactory(feedRepository)

    val state = BehaviorSubject.createDefault<ViewState>(HiddenState)
    val refreshSignal = PublishSubject.create<Unit>()
    val isLoading = BehaviorSubject.createDefault(false)
    @JvmField
    val errorSignal = PublishSubject.create<Throwable>()
    var pendingId: Long = -1L
    /** The shown article's id (the screen sets it with pendingId); refresh and send use it. */
    @JvmField var articleId: Long = -1L
    /** The comments' paging factory, under the name the bindings use. */
    @JvmField val pagingFactory: FeedPagingFactory = commentsFactory
    /** Raised while a comment is being sent; StateRunnable lowers it. */
    @JvmField val sendingFlag: BehaviorSubject<Boolean> = isLoading
    /** [sendingFlag] as LiveData (the input is disabled while true). */
    @JvmField val sending: LiveData<Boolean> = isLoading.toLiveData()

    fun getRepository() = feedRepository
    /**
     * Precedence: loading wins over error, error over empty, and only then is the stored state
     * shown.
     */
    val commentsUiState: LiveData<ViewState> = Observable.combineLatest(
        state,
        commentsFactory.loadingState,
        commentsFactory.errorState,
        commentsFactory.emptyState,
        Function4 { currentState: ViewState, isLoading: Boolean, error: NullableValue<Throwable>, isEmpty: Boolean ->
        when {
            isLoading -> LoadingState()
            // Retry invalidates the factory so paging reloads.
            error.value != null -> ErrorState(error.value as Throwable, commentsFactory::clearPages)
            isEmpty -> EmptyState()
            else -> if (currentState == HiddenState) HiddenState else currentState
        }
    })
        .toLiveData()

    /**
     * Mirrors isLoading, not commentsFactory.isEmpty.
     */
    val isEmpty = isLoading.distinctUntilChanged().toLiveData()

    private val config = PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(true)
        .setInitialLoadSizeHint(30).setMaxSize(Int.MAX_VALUE).build()

    val pagedComments: LiveData<PagedList<Serializable>> = LivePagedListBuilder(commentsFactory, config).build()
    val article = commentsFactory.feedObservable.toLiveData()

    val isAuthor: LiveData<Boolean> =
        Observable.combineLatest(CurrentUser.userObservable, commentsFactory.feedObservable, BiFunction { currentUser: User, article: Feed ->
            article.user?.id == currentUser.id
        })
            .toLiveData()

    /**
     * Likes or unlikes the loaded article at once and syncs it through the like channel; on failure
     * FeedLikeConsumer puts the previous counts back and signals the error.
     */
    fun likeTopic() {
        val feed = article.value as? Feed ?: return
        val liked = feed.liked.value ?: false
        val likes = feed.likes.value ?: 0L
        feed.liked.postValue(!liked)
        feed.likes.postValue(if (liked) likes - 1 else likes + 1)
        setDisposable("likeTopic", likeRepository.syncLike(feed.getLikeData().copy(isLiked = !liked))
            .subscribe({ feed.setLikeData(it) }, FeedLikeConsumer(this, feed, likes, liked)))
    }

    /**
     * Deletes the shown article on the server, then its stored feed row; refreshSignal then closes
     * the screen, and a failure goes to errorSignal.
     */
    fun deleteArticle() {
        setDisposable("deleteArticle", feedRepository.api.deleteArticle(pendingId)
            .andThen(feedRepository.storage.dao.deleteById(pendingId).subscribeOn(io.reactivex.schedulers.Schedulers.io()))
            .subscribe({ refreshSignal.onNext(Unit) }, { errorSignal.onNext(it) }))
    }
}
