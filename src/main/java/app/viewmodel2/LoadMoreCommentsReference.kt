/*
 * Zero-argument callback that asks the video details view model to load more comments.
 */
package app.viewmodel2

class LoadMoreCommentsReference(private val receiver: VideoDetailsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.loadMoreComments()
    }
}
