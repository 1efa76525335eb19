package app.binding

import android.view.ViewTreeObserver
import app.databinding.AbstractFixturesBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: AbstractFixturesBinding,
    private val fragment: BasketballFixturesResultsFragment,
    private val position: Int?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            // Removed first so the scroll is scheduled only once per registration; if the stored
            // observer is no longer alive, the list's current observer holds the listener.
            (if (this.observer.isAlive) this.observer else binding.resultsList.viewTreeObserver)
                .removeOnGlobalLayoutListener(this)
            // Scroll starts 100 ms after this layout pass.
            binding.resultsList.postDelayed(
                BasketballScrollTask(fragment, position, binding), 100
            )
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
