/*
 * Once layout has happened, gives the matches list a bottom padding equal to the filter button's
 * measured height plus 8dp. Skips the padding when the fragment has no context and reports any
 * throwable instead of letting it escape.
 */
package app.binding

import android.view.ViewTreeObserver
import app.databinding.FixturesResultsFragmentBinding
import app.util.CrashReporter
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment
import se.velrivik.pitch.utils.dpToPx
import se.velrivik.pitch.utils.setBottomPadding

class MatchesPaddingLayoutListener(
        private val observer: ViewTreeObserver,
        private val fragment: FixturesResultsFragment,
        private val binding: FixturesResultsFragmentBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregisters first so it runs only once; the stored observer is used only while alive, as
        // removing from a dead observer throws.
        try {
            (if (observer.isAlive) observer else binding.filterButton.viewTreeObserver)
                .removeOnGlobalLayoutListener(this)
            val resources = fragment.context?.resources
            if (resources != null) {
                binding.matches.setBottomPadding(binding.filterButton.measuredHeight + 8f.dpToPx(resources).toInt())
            }
        } catch (ignore: Throwable) {
            CrashReporter.report(ignore)
        }
    }

}
