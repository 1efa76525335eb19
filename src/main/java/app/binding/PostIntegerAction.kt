/*
 * Posts a task that scrolls the results list to the given position on the list's next turn of the
 * main thread.
 */
package app.binding

import app.databinding.AbstractFixturesBinding
import app.db.ScrollToPositionTask

class PostIntegerAction(private val binding: AbstractFixturesBinding) : (Int?)->Unit {
    override fun invoke(position: Int?) {
        binding.resultsList.post(ScrollToPositionTask(binding, position))
    }
}
