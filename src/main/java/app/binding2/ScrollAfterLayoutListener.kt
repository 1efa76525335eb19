/*
 * Runs once per registration: on a global layout it removes itself, then schedules the players
 * list to scroll to the top 32 ms later.
 */
package app.binding2

import android.view.ViewTreeObserver
import app.databinding.SquadBinding
import reporting.CrashReporter

internal class ScrollAfterLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: SquadBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing from a dead observer throws, so the list's current observer is used instead.
        try {
            (if (observer.isAlive) observer else binding.playerList.viewTreeObserver)
                .removeOnGlobalLayoutListener(this)
            // return to top of list
            binding.players.postDelayed(ScrollToTopRunnable(binding), 32)
        } catch (throwable: Throwable) {
            CrashReporter.report(throwable)
        }
    }
}
