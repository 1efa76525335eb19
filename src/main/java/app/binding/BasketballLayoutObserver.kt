/*
 * Given a list position, it registers a one-shot global layout listener on the results list and
 * forces a layout pass. Once layout completes, the listener schedules the delayed smooth scroll.
 */
package app.binding

import app.databinding.AbstractFixturesBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballLayoutObserver(
    private val binding: AbstractFixturesBinding, private val fragment: BasketballFixturesResultsFragment
) : (Int?)->Unit {
    override fun invoke(position: Int?) {
        val observer = binding.resultsList.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            BasketballLayoutListener(
                observer, binding, fragment, position
            )
        )
        // Requesting layout makes sure a layout pass happens, so the listener fires even if
        // nothing else changes the list.
        binding.resultsList.requestLayout()
    }

}
