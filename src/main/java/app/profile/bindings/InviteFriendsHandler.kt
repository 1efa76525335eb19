/*
 * Each invocation navigates from the profile fragment to the invite-friends screen, using the
 * fragment's own NavController.
 */
package app.profile.bindings

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class InviteFriendsHandler(private val fragment: ProfileFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.action_profile_to_inviteFriendsFragment)
    }
}
