package app.binding2

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

/**
 * Takes no input; each call navigates up with the fragment's NavController.
 */
class NavigateBackAction(private val fragment: TopicDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
