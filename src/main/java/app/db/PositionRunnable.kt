package app.db

import app.databinding.FixturesResultsFragmentBinding

/**
 * Scrolls the fixtures list to the given row; a null position leaves the list where it is.
 */
class PositionRunnable(private val binding: FixturesResultsFragmentBinding, private val position: Int?) : Runnable {
    override fun run() {
        position?.let { binding.list.scrollToPosition(it) }
    }
}
