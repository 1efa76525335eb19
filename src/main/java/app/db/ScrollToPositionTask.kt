package app.db

import app.databinding.AbstractFixturesBinding

/**
 * Scrolls the basketball results list to the given row; a null position leaves the list where it is.
 */
class ScrollToPositionTask(private val binding: AbstractFixturesBinding, private val position: Int?) : Runnable {
    override fun run() {
        position?.let { binding.resultsList.scrollToPosition(it) }
    }
}
