/*
 * Navigates from the registration fragment to the card video rendering destination whenever
 * invoked, and ignores the event value.
 */
package app.onboarding2

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class NavigateToVideoAction(private val fragment: RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.findNavController().navigate(R.id.action_register_to_cardVideoRendering)
    }
}
