/*
 * Posts a PositionRunnable for the fixtures list, so it runs after the list's current
 * message-queue work.
 */
package app.binding

import app.databinding.FixturesResultsFragmentBinding
import app.db.PositionRunnable

class PostPositionFunction(private val binding: FixturesResultsFragmentBinding) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        // The position, including null, is passed through unchanged to the runnable.
        binding.list.post(PositionRunnable(binding, position))
    }
}
