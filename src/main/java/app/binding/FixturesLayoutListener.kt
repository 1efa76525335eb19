package app.binding

import android.view.ViewTreeObserver
import app.databinding.FixturesResultsFragmentBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: FixturesResultsFragmentBinding,
    private val fragment: FixturesResultsFragment,
    private val position: Int?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            // Removed first so the scroll is scheduled only once per registration; if the stored
            // observer is no longer alive, the list's current observer holds the listener.
            val liveObserver = if (this.observer.isAlive) this.observer else binding.list.viewTreeObserver
            liveObserver.removeOnGlobalLayoutListener(this)
            // Scroll starts 100 ms after this layout pass.
            binding.list.postDelayed(
                FixturesScrollTask(fragment, position, binding), 100
            )
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
