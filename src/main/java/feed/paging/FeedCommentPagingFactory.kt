/*
 * Pages the entries that FeedRepository.fetchTopics returns for one feed, starting at page 1. Both
 * the first page and later pages return an empty response without any request while feedId is
 * negative. Assigning feedId does not clear cached pages, so for pages already cached a new id
 * shows only after clearPages() or invalidate() on the factory.
 */
package feed.paging

import io.reactivex.Single
import app.data.FeedRepository
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse

class FeedCommentPagingFactory(private val feedRepository: FeedRepository) : PagedDataFactory<Comment>() {

    var feedId = -1L

    override val initialKey = 1

    override fun createDataSource() = FeedCommentDataSource()

    inner class FeedCommentDataSource : PagedDataSource<Comment>(this@FeedCommentPagingFactory) {

        override fun fetchPage(pageNumber: Int, pageSize: Int): Single<DataResponse<Comment>> {
            return if (feedId < 0) {
                Single.just(DataResponse<Comment>(emptyList(), pageNumber, pageSize, 0, 0, null))
            } else {
                feedRepository.fetchTopics(feedId, pageNumber, pageSize)
            }
        }

        override fun fetchPageAt(pageSize: Int): Single<DataResponse<Comment>> {
            return if (feedId < 0) {
                Single.just(DataResponse<Comment>(emptyList(), initialKey, pageSize, 0, 0, null))
            } else {
                feedRepository.fetchTopics(feedId, 1, pageSize)
            }
        }
    }
}
