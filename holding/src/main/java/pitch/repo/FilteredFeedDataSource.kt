package pitch.repo

import app.data.FeedRepository

import operators.CallbackSingle

import app.paging.FeedBoundaryCallback

import app.pipeline.DispatchingConsumer

import io.reactivex.Single

import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

import io.reactivex.subjects.BehaviorSubject as ValueSubject

class FilteredFeedDataSource(val api: FeedRepository) :
    FeedBoundaryCallback<Feed>(api.primaryFeed) {

    override val initialPage = 1

    /**
     * Items match by id. Two null items also count as the same.
     */
    override fun areItemsTheSame(oldItem: Feed?, newItem: Feed?): Boolean = oldItem?.id == newItem?.id

    override val RepositoryFactory = api.primaryFeed.dataSourceFactory

    /**
     * Both filters start with a default, so the `!!` reads in the load methods hold unless null is
     * pushed.
     */
    val typeFilter = ValueSubject.createDefault(Type.ALL)
    val orderFilter = ValueSubject.createDefault(Order.INSERTED)

    val typeLiveData = typeFilter.asObservable()

    init {
        orderFilter.asObservable()
    }

    /**
     * The initial load always requests page 1, whatever pageSize is.
     */
    override fun loadInitial(pageSize: Int): Single<DataResponse<Feed>> {
        return CallbackSingle(
            api.fetchFeed(
                order = orderFilter.value!!,
                page = 1,
                pageSize = pageSize,
                types = *arrayOf(typeFilter.value!!)
            ),
            DispatchingConsumer(this)
        )
    }

    override fun loadPage(page: Int, pageSize: Int): Single<DataResponse<Feed>> {
        return CallbackSingle(
            api.fetchFeed(
                order = orderFilter.value!!,
                page = page,
                pageSize = pageSize,
                types = *arrayOf(typeFilter.value!!)
            ),
            FeedBoundaryCallbackHelper(this, page, pageSize)
        )
    }
}
