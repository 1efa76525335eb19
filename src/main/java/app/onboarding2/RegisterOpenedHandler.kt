/*
 * Returns true for a hidden view state and, only in that case, notifies the onboarding view model
 * that registration was opened.
 */
package app.onboarding2

import app.events.HiddenState
import app.events.ViewState
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterOpenedHandler(private val fragment: RegisterChatFragment) : (ViewState) -> Boolean {
    override fun invoke(it: ViewState): Boolean {
        return (it is HiddenState).also { hidden ->
            if (hidden) {
                fragment.onboardingViewModel.onRegisterOpened()
            }
        }
    }
}
