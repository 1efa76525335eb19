package listeners

import se.velrivik.pitch.ui.fragment.MatchFragment

/**
 * Scrolls the observed comment list to the comment at [index].
 */
class CommentScrollRunnable(
    private val observer: MatchFragment.CommentObserver,
    private val index: Int
) : Runnable {
    override fun run() {
        observer.recyclerView.smoothScrollToPosition(index)
    }
}
