/*
 * Attaches the fixtures scroll listener to the match list, then posts true to the fragment's
 * loadingState, which LiveData delivers later on the main thread.
 */
package app.binding

import app.databinding.AbstractFixturesBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class ShowMatchesRunnable(
    val binding: AbstractFixturesBinding,
    val fragment: BasketballFixturesResultsFragment
) : Runnable {
    override fun run() {
        binding.matches.addOnScrollListener(BasketballFixturesScrollListener(binding, fragment))
        fragment.loadingState.postValue(true)
    }
}
