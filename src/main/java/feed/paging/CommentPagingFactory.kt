/*
 * Pages the comments of one story item through StoryRepository.loadComments, with page numbers
 * starting at 1. Setting storyItemId to a different value empties the shared page cache and
 * invalidates the current source, so the list reloads for the new item. While the id is still
 * negative, the first page is an empty response and no request is made.
 */
package feed.paging

import io.reactivex.Single
import app.data.StoryRepository
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import kotlin.properties.Delegates

class CommentPagingFactory(private val repository: StoryRepository) : PagedDataFactory<Comment>() {

    // Cached pages belong to the previous story item, so they are dropped when it changes
    var storyItemId by Delegates.observable(-1L) { _, oldValue, newValue ->
        if (oldValue != newValue) clearPages()
    }

    override val initialKey = 1

    override fun createDataSource() = object : PagedDataSource<Comment>(this@CommentPagingFactory) {

        override fun fetchPage(pageNumber: Int, pageSize: Int): Single<DataResponse<Comment>> {
            return repository.loadComments(storyItemId, pageNumber, pageSize)
        }

        override fun fetchPageAt(pageSize: Int): Single<DataResponse<Comment>> {
            // The id starts at -1, so before an item is set the list shows an empty first page.
            return if (storyItemId < 0) {
                Single.just(DataResponse<Comment>(emptyList(), initialKey, pageSize, 0, 0, null))
            } else {
                repository.loadComments(storyItemId, initialKey, pageSize)
            }
        }
    }
}
