/*
 * Given a list position, it adds a layout listener to the fixtures list and requests layout. After
 * that pass, the listener posts the delayed scroll to the position.
 */
package app.binding

import app.databinding.FixturesResultsFragmentBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesLayoutObserver(
    private val binding: FixturesResultsFragmentBinding,
    private val fragment: FixturesResultsFragment
) : (Int?)->Unit {
    override fun invoke(position: Int?) {
        val observer = binding.list.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            FixturesLayoutListener(
                observer,
                binding,
                fragment,
                position
            )
        )
        // Forcing a layout pass makes sure the newly added listener is called at least once.
        binding.list.requestLayout()
    }
}
