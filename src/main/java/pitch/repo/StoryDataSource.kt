package pitch.repo

import app.data.StoryRepository

import app.paging.FeedBoundaryCallback

import io.reactivex.Single

import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryDataSource(val api: StoryRepository) :
    FeedBoundaryCallback<StoryCollection>(api.storage) {

    override fun getInitialPage(): Int = 1

    /** The stored collections, paged out of Room. */
    override fun createDataSource() = api.storage.storyCache

    override fun loadPage(pageSize: Int): Single<DataResponse<StoryCollection>> {
        // The first load uses the initial page (1). Later pages pass their number straight through.
        return api.loadStories(page = getInitialPage(), itemsPerPage = pageSize)
    }

    override fun loadPageRange(page: Int, pageSize: Int): Single<DataResponse<StoryCollection>> {
        return api.loadStories(page = page, itemsPerPage = pageSize)
    }
}
