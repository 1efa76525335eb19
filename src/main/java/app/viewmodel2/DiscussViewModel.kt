/*
 * Backs the discussion feed. The paged topic list, its sort order, and its loading and error flags
 * come from discussRepository's data source factory and are turned from Rx streams into LiveData.
 * Sending a comment or a like runs a repository or toggleClient call, and its subscription is
 * stored under a key built from the topic id. A sent comment reloads the feed and then bumps the
 * count on the owning topic in the current page. Construction starts the first load.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import androidx.paging.PagedList
import event.SwitchSignal
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import se.velrivik.pitch.kbfc.R
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.debounceDistinct
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toSignal
import se.velrivik.pitch.utils.toUi
import app.events.ErrorState

/**
 * Фича Дискуссии
 */
class DiscussViewModel(app: Application) : AppComponentViewModel(app) {

    /**
     * Starts at false, so loadingObservable and sendingLive have a value from the first
     * subscription, and only distinct changes pass on.
     */
    val loadingState: BehaviorSubject<Boolean> =
            BehaviorSubject.createDefault(false)

    val feedEvents: PublishSubject<Feed> =
            PublishSubject.create()

    val errorEvents: PublishSubject<Throwable> =
            PublishSubject.create()

    /**
     * One factory is shared by order, refreshingLive, clearEvents, stateLive, resetFeed and
     * setOrder, so sorting, status and reloads all act on the same feed source.
     */
    val discussDataSourceFactory = discussRepository.discussDataSourceFactory

    /**
     * Сортировка отображения ленты
     */
    val order: LiveData<Order> = discussDataSourceFactory.order.toUi()

    val refreshingSubject: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Whichever source changed last sets the value: a manual refreshingSubject post or the
     * factory's loading flag after debounceDistinct. A later loading change can therefore
     * overwrite a manual true.
     */
    val refreshingLive: LiveData<Boolean> =
            MediatorLiveData<Boolean>().apply {
                addSource(refreshingSubject) { value = it }
                addSource(discussDataSourceFactory.loading.debounceDistinct().toUi()) { value = it }
            }

    /**
     * Лента топиков
     */
    @JvmField
    val feedsLive: LiveData<PagedList<Feed>> = discussRepository.feeds

    val clearEvents: SwitchSignal<Unit> = discussDataSourceFactory.cleanupEvents.toSignal()

    val loadingObservable: Observable<Boolean> = loadingState.distinctUntilChanged()

    val sendingLive: LiveData<Boolean> = loadingObservable.toUi()

    /**
     * Ошибка загрузки ленты
     */
    val stateLive: LiveData<ErrorState?> =
            discussDataSourceFactory.errors
                    .map { error -> NullableValue(error.value?.let { ErrorState(it, true, ::resetFeed) }) }
                    .toUi()
                    .map { it.value }

    val trendsSingle: Single<List<String>> = trendsRepository.trends

    val navigationEvents: SwitchSignal<NavDirections> = SwitchSignal()

    /**
     * The words a topic or comment may not contain, read once from the app's list (raw/bad_words,
     * a JSON array of lowercase words).
     */
    val badWords: Single<List<String>> = Single.fromCallable<List<String>> {
        appContext.resources.openRawResource(R.raw.bad_words).bufferedReader().use {
            Gson().fromJson(it, Array<String>::class.java).toList()
        }
    }.subscribeOn(Schedulers.io()).cache()

    init {
        // Placed after the property initializers, so discussDataSourceFactory is already set when
        // the first load is requested.
        discussDataSourceFactory.reload()
    }


    /**
     * Отправить комментарий к заданному топику
     *
     * @param[topicId] id топика, который владеет комментарием
     * @param[text] текст комментария, котрый отправится на сервер
     */
    fun createComment(topicId: Long, text: String) {
        // The key includes the topic id, such as createComment42, so sends to different topics are
        // kept apart. doOnSuccess updates the count before the success log runs, and a failure is
        // only logged.
        setDisposable("createComment$topicId",
                discussRepository.createComment(topicId, text)
                        .doOnSuccess { updateCommentCount(it) }
                        .subscribeBy(
                                onError = { logger().error.log("Create comment failed: $it") },
                                onSuccess = { logger().info.log("Comment sent successfully") }))
    }

    /**
     * Лайкнуть и отправить в сеть
     *
     * @param[feed] объект топика
     */
    fun likeArticle(feed: Feed) {
        // The value toggleLike emits is written to feed.isLiked, so the flag follows the call's
        // result rather than a local flip. On failure, isLiked keeps its old value and the error
        // is logged.
        setDisposable("likeArticle${feed.id}",
                toggleClient
                        .toggleLike(feed.id, feed.type.strId)
                        .doOnSuccess { feed.isLiked = it }
                        .subscribeBy(onError = {
                            logger().error.log("Toggle topic ${feed.id} like failed: $it")
                        }))
    }

    /**
     * Лайкнуть и отправить в сеть
     *
     * @param[feed] объект топика
     */
    fun likeTopic(feed: Feed) {
        // Same call as likeArticle but under a likeTopic key, so the two keep separate entries for
        // one feed id.
        setDisposable("likeTopic${feed.id}",
                toggleClient
                        .toggleLike(feed.id, feed.type.strId)
                        .doOnSuccess { feed.isLiked = it }
                        .subscribeBy(onError = {
                            logger().error.log("Toggle topic ${feed.id} like failed: $it")
                        }))
    }

    /**
     * Перезагружает ленту и увеличивает счётчик комментариев у топика, которому принадлежит комментарий
     */
    fun updateCommentCount(comment: Comment?) {
        resetFeed()
        // Searches the page held now for the first topic whose id equals the comment's ownerId,
        // and a null comment matches none. A count of 4 becomes 5, while a null count is left
        // untouched.
        feedsLive.value?.find { comment != null && it.id == comment.ownerId }
                ?.commentsCount
                ?.let { count ->
                    count.value?.let { value ->
                        count.value = value + 1
                    }
                }
    }

    /**
     * Reloads the feed and lowers the comment count of the topic the deleted comment belonged to.
     */
    fun onCommentDeleted(comment: Comment?) {
        resetFeed()
        // Mirrors updateCommentCount: with ownerId 7 and a count of 3 on topic 7, the count
        // becomes 2. No match or a null count changes nothing.
        feedsLive.value?.find { comment != null && it.id == comment.ownerId }
                ?.commentsCount
                ?.let { count -> count.value?.let { value -> count.value = value - 1 } }
    }

    fun resetFeed() {
        // Also handed to ErrorState in stateLive, so the feed error shown carries this reload.
        discussDataSourceFactory.reload()
    }

    fun setOrder(order: Order) {
        // The factory holds the order, so the order LiveData above reflects the change.
        discussDataSourceFactory.setOrder(order)
    }
}
