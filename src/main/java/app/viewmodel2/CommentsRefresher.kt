package app.viewmodel2

import feed.paging.CommentPagingFactory

/** Reloads the story item's comments from the server: the cached pages are dropped and the list reloads. */
class CommentsRefresher(private val factory: CommentPagingFactory) {
    fun refresh() = factory.clearPages()
}
