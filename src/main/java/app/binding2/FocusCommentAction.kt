package app.binding2

import app.databinding.TopicDetailsBinding2
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew
import se.velrivik.pitch.utils.NavigationUtils

// hands the comment input to NavigationUtils when the view model's flag is set
class FocusCommentAction(
        val fragment: TopicDetailsFragmentNew,
        val binding: TopicDetailsBinding2
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The flag is read at call time, so a value set after this action was created still
        // applies.
        if (fragment.viewModel.shouldFocusComment) NavigationUtils.focusInput(binding.etComment)
    }
}
