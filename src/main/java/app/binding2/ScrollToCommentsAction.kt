/*
 * Each call posts a TopicListResetRunnable on the comments list with a 300 ms delay; the Unit
 * argument is ignored.
 */
package app.binding2

import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class ScrollToCommentsAction(
    private val binding: TopicDetailsBinding,
    private val fragment: TopicDetailsFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        binding.commentsList.postDelayed(TopicListResetRunnable(fragment, binding), 300)
    }
}
