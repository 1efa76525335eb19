package app.binding2

import android.view.ViewTreeObserver
import app.databinding.MatchFragmentBinding
import reporting.CrashReporter

/**
 * Runs once after layout and gives the check-in overlay a bottom padding
 * equal to the measured height of the app bar.
 */
class CheckinOverlayLayoutListener(
    val observer: ViewTreeObserver,
    val binding: MatchFragmentBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Removing the listener first keeps this one-shot, even if measuring or padding below throws.
     */
    override fun onGlobalLayout() {
        try {
            (if (observer.isAlive) observer else binding.appbar.viewTreeObserver)
                .removeOnGlobalLayoutListener(this)
            // A spec of 0 is UNSPECIFIED with size 0, so the app bar is measured at its own wanted
            // height.
            binding.appBar.measure(0, 0)
            val layout = binding.checkinOverlay
            layout.setPadding(
                layout.paddingLeft,
                layout.paddingTop,
                layout.paddingRight,
                binding.appBar.measuredHeight
            )
        } catch (e: Throwable) {
            // Failures are reported, not rethrown, so this layout callback never crashes the app.
            CrashReporter.report(e)
        }
    }
}
