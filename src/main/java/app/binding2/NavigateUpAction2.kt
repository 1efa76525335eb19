/*
 * Pops the topic details screen off the navigation back stack when called with true; false does
 * nothing.
 */
package app.binding2

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class NavigateUpAction2(private val fragment: TopicDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(isSilent: Boolean) {
        if (isSilent) {
            fragment.findNavController().popBackStack()
        }
    }
}
