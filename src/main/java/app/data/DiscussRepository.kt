package app.data

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import pitch.repo.TopicFeedDataSource
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.NullableValue

/**
 * The forum ("discuss") feed: the topics paged from the stored forum table and loaded page by page
 * from the API in the chosen order, and replies to a topic.
 */
class DiscussRepository(val feedRepository: FeedRepository) {

    val discussDataSourceFactory = DiscussDataSourceFactory(feedRepository.secondaryFeedSource)

    /** The topics, as the paging list the screen shows. */
    val feeds: LiveData<PagedList<Feed>> = feedRepository.secondaryFeed

    /** Posts a reply in a topic (after the bad-words check). */
    fun createComment(topicId: Long, text: String): Single<Comment> = feedRepository.addReply(topicId, text)

    class DiscussDataSourceFactory(private val source: TopicFeedDataSource) {
        /** The order the topics are loaded in (newest first by default). */
        val order: Observable<Order> = source.orderLiveData

        val loading: Observable<Boolean> = source.loadingState

        val errors: Observable<NullableValue<Throwable>> = source.errors

        private val cleanups = PublishSubject.create<Unit>()

        /** Emits when the shown list is dropped for a reload. */
        val cleanupEvents: Observable<Unit> = cleanups.hide()

        /** Drops the stored topics and loads them again from the first page. */
        fun reload() {
            cleanups.onNext(Unit)
            source.reset(true)
        }

        /** Changes the order and reloads when it differs from the current one. */
        fun setOrder(order: Order) {
            if (source.orderFilter.value != order) {
                source.orderFilter.onNext(order)
                reload()
            }
        }
    }
}
