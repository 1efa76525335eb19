package app.binding2

import app.databinding.VideoDetailBinding

/**
 * The pager selected a page: this page's player plays (as far as auto-play allows) only while its
 * own page is the selected one, and pauses otherwise.
 */
class SelectedPositionObserver(private val fragment: StoriesFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (!fragment.hasBinding) return
        val player = (fragment.binding as VideoDetailBinding).player.player ?: return
        player.playWhenReady = position == StoriesFragment.readPositionArgument(fragment) && fragment.shouldAutoScroll
    }
}
