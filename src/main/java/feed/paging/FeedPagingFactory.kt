/*
 * Pages a feed as one mixed list: the feed item itself comes first, followed by its articles from
 * FeedRepository. The bindings set itemId and then call refresh(), which copies it into feedId and
 * empties the cache so the next data source loads afresh. Each first-page load also publishes the
 * mapped feed on feedObservable, which skips a feed equal to the last one emitted.
 */
package feed.paging

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import app.data.CommentCopyMapper
import app.data.FeedRepository
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import java.io.Serializable

class FeedPagingFactory(private val feedRepository: FeedRepository) : PagedDataFactory<Serializable>() {
    /**
     * The data sources read this on every fetch; a negative value yields empty pages without any
     * request.
     */
    var feedId = -1L

    /** The feed that [refresh] loads (set by the bindings before they call it). */
    @JvmField var itemId = -1L

    /** Loads the pages of [itemId] afresh. */
    fun refresh() {
        feedId = itemId
        clearPages()
    }
    override val initialKey = 1

    private val feedSubject = BehaviorSubject.create<Feed>()
    val feedObservable = feedSubject.distinctUntilChanged()

    override fun createDataSource() = FeedDataSource()

    inner class FeedDataSource : PagedDataSource<Serializable>(this@FeedPagingFactory) {

        // Both requests must succeed for the first page to load; if either fails, zip fails and
        // loadInitial reports the error. Example: 20 articles out of 57 become a 21-row page with
        // pageSize 21 and totalEntries 58, keeping the page number and totalPages from the article
        // response.
        override fun fetchPageAt(pageSize: Int): Single<DataResponse<Serializable>> {
            return if (feedId < 0) {
                Single.just(DataResponse<Serializable>(emptyList(), initialKey, pageSize, 0, 0, null))
            } else {
                // The first page starts with the feed item itself, followed by the first page of entries
                Single.zip(
                        feedRepository.api.getArticle(feedId).map { CommentCopyMapper(feedId, 5).apply(it) as Feed }
                                .doOnSuccess { feedSubject.onNext(it) },
                        feedRepository.fetchArticles(feedId, 1, pageSize),
                        io.reactivex.functions.BiFunction<Feed, DataResponse<out Serializable>, DataResponse<Serializable>> { feed, response ->
                            DataResponse<Serializable>(
                                    listOf<Serializable>(feed) + response.data,
                                    response.pageNumber,
                                    response.pageSize + 1,
                                    response.totalEntries + 1,
                                    response.totalPages,
                                    response.updatedAt
                            )
                        }
                )
            }
        }

        // Later pages hold articles only, and the cast widens the out-projected response type to
        // match this source.
        override fun fetchPage(pageNumber: Int, pageSize: Int): Single<DataResponse<Serializable>> {
            return if (feedId < 0) {
                Single.just(DataResponse<Serializable>(emptyList(), pageNumber, pageSize, 0, 0, null))
            } else {
                feedRepository.fetchArticles(feedId, pageNumber, pageSize)
                        .map { @Suppress("UNCHECKED_CAST") (it as DataResponse<Serializable>) }
            }
        }
    }
}
