/*
 * Pages the feed held in the repository's storage, fetching from the API at paging boundaries with
 * the type and order currently held in two subjects. Items count as the same when their ids match.
 */
package pitch.repo

import app.data.FeedRepository

import app.paging.FeedBoundaryCallback

import androidx.paging.DataSource

import io.reactivex.Single

import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

import io.reactivex.subjects.BehaviorSubject as ValueSubject

class FilteredFeedDataSource(val api: FeedRepository) :
    FeedBoundaryCallback<Feed>(api.storage) {

    override fun getInitialPage() = 1

    override fun isSameItem(item1: Feed?, item2: Feed?): Boolean = item1?.id == item2?.id

    override fun createDataSource(): DataSource.Factory<Int, Feed> = api.storage.pagingSource

    /**
     * createDefault seeds both subjects, so the value!! reads below find ALL and INSERTED until a
     * new filter is pushed.
     */
    val typeFilter = ValueSubject.createDefault(Type.ALL)
    val orderFilter = ValueSubject.createDefault(Order.INSERTED)

    /**
     * hide exposes the type filter as a read-only stream that observers can't push into.
     */
    val typeLiveData = typeFilter.hide()

    /**
     * The first load always asks for page 1 and a single type, whatever getInitialPage returns.
     */
    override fun loadPage(pageSize: Int): Single<DataResponse<Feed>> {
        return api.fetchFeed(
            order = orderFilter.value!!,
            page = 1,
            pageSize = pageSize,
            types = *arrayOf(typeFilter.value!!)
        )
    }

    override fun loadPageRange(page: Int, pageSize: Int): Single<DataResponse<Feed>> {
        return api.fetchFeed(
            order = orderFilter.value!!,
            page = page,
            pageSize = pageSize,
            types = *arrayOf(typeFilter.value!!)
        )
    }
}
