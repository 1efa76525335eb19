/*
 * One-shot layout listener: on the first global layout pass it unregisters itself and sets the
 * match list's bottom padding from the card view's measured height. Any Throwable is reported to
 * CrashReporter rather than propagated.
 */
package app.binding

import android.view.ViewTreeObserver
import app.databinding.AbstractFixturesBinding
import app.util.CrashReporter
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.setBottomPadding

class MatchesLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: AbstractFixturesBinding,
    private val fragment: BasketballFixturesResultsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // If the original observer is no longer alive, removal goes through the filter button's
        // current observer, because a dead ViewTreeObserver throws on removal.
        try {
            (if (observer.isAlive) observer else binding.basketFilterButton.viewTreeObserver)
                .removeOnGlobalLayoutListener(this)
            // Example: a card measured at 120 px, plus 16 from dpToPx(8), gives 136 px of padding.
            binding.matches.setBottomPadding(
                binding.cardView.measuredHeight + NavigationUtils.dpToPx(8f, fragment.resources).toInt()
            )
        } catch (e: Throwable) {
            CrashReporter.report(e)
        }
    }
}
