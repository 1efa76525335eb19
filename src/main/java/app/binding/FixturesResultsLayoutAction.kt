/*
 * Schedules a FixturesScrollAttacher on the matches list one second later and registers a global
 * layout listener on the filter button's tree observer that sets the list's bottom padding.
 */
package app.binding

import app.databinding.FixturesResultsFragmentBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesResultsLayoutAction(
    private val binding: FixturesResultsFragmentBinding,
    private val fragment: FixturesResultsFragment
) : () -> Unit {

    override fun invoke() {
        binding.matches.postDelayed(FixturesScrollAttacher(binding, fragment), 1000L)
        binding.filterButton.viewTreeObserver.apply {
            addOnGlobalLayoutListener(MatchesPaddingLayoutListener(this, fragment, binding))
        }
    }
}
