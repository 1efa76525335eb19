package bindings

import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.utils.NavigationUtils

/**
 * Run once the topic's comments start loading: when the screen was opened to join the discussion
 * (nav argument showKeyboard), the comment input takes the focus and the keyboard opens.
 */
class JoinTopicAction(
    private val fragment: TopicDetailsFragment,
    private val binding: TopicDetailsBinding
) : () -> Unit {

    override fun invoke() {
        if (fragment.navArgs.showKeyboard) NavigationUtils.focusInput(binding.commentInput)
    }
}
