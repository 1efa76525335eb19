/*
 * Zero-argument callback that loads comments for the captured fixture id with the captured
 * expanded flag.
 */
package app.viewmodel2

class SetCommentsRunnable(private val owner: VideoDetailsViewModel, private val fixtureId: Long, private val expanded: Boolean) : () -> Unit {
    override fun invoke() {
        owner.loadComments(fixtureId, expanded)
    }
}
