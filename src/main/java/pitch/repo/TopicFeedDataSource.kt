/*
 * Pages the forum feed kept in forumStorage, fetching only TOPIC items from the API at paging
 * boundaries, sorted by the order held in a subject. Items count as the same when their ids match.
 */
package pitch.repo

import app.data.FeedRepository

import app.paging.FeedBoundaryCallback

import io.reactivex.Single

import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

import io.reactivex.subjects.BehaviorSubject as ValueSubject

class TopicFeedDataSource(val api: FeedRepository) :
    FeedBoundaryCallback<Feed>(api.forumStorage) {

    override fun getInitialPage() = 1

    override fun isSameItem(item1: Feed?, item2: Feed?): Boolean = item1?.id == item2?.id

    override fun createDataSource(): androidx.paging.DataSource.Factory<Int, Feed> = api.forumStorage.pagingSource

    /**
     * Starts at INSERTED; a pushed order affects only later fetches, and orderLiveData gives
     * observers a read-only view.
     */
    val orderFilter = ValueSubject.createDefault(Order.INSERTED)
    val orderLiveData = orderFilter.hide()

    /**
     * The initial load always fetches page 1; later pages come through loadPageRange with their
     * number passed unchanged.
     */
    override fun loadPage(pageSize: Int): Single<DataResponse<Feed>> {
        return api.fetchFeed(
            order = orderFilter.value!!,
            page = 1,
            pageSize = pageSize,
            types = *arrayOf(Type.TOPIC)
        )
    }

    override fun loadPageRange(page: Int, pageSize: Int): Single<DataResponse<Feed>> {
        return api.fetchFeed(
            order = orderFilter.value!!,
            page = page,
            pageSize = pageSize,
            types = *arrayOf(Type.TOPIC)
        )
    }
}
