package pitch.repo

import app.data.StoryRepository

import app.paging.FeedBoundaryCallback

import io.reactivex.Single

import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryDataSource(val api: StoryRepository) :
    FeedBoundaryCallback<StoryCollection>(api.instanceFactories) {

    override val initialPage: Int = 1
    /**
     * Built from the same api.instanceFactories passed to the base class, so both refer to one
     * source.
     */
    override val RepositoryFactory = api.instanceFactories.factory

    override fun loadInitial(pageSize: Int): Single<DataResponse<StoryCollection>> {
        // The first load uses initialPage (1). Later pages pass their number straight through.
        return api.loadStories(page = initialPage, pageSize = pageSize)
    }

    override fun loadPage(page: Int, pageSize: Int): Single<DataResponse<StoryCollection>> {
        return api.loadStories(page = page, pageSize = pageSize)
    }
}
