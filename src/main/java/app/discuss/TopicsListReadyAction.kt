/*
 * Each call registers a fresh TopicsLayoutListener on the list's current ViewTreeObserver and
 * hands it that observer, so the listener can remove itself after the next layout.
 */
package app.discuss

import app.databinding.DiscussBinding
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class TopicsListReadyAction(private val binding: DiscussBinding, private val fragment: DiscussFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.elementsList.viewTreeObserver.let {
            it.addOnGlobalLayoutListener(TopicsLayoutListener(it, binding, fragment))
        }
    }
}
