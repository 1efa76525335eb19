/*
 * Moves one step back in the navigation controller that owns the topic details fragment.
 */
package app.binding2

import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class NavigateUpAction(val fragment: TopicDetailsFragmentNew) : Function0<Unit> {

    override fun invoke() {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
