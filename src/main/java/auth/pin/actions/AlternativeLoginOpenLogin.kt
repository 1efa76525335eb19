/*
 * Callback taking Unit that switches the onboarding view model's variant to the login step
 * whenever it is invoked.
 */
package auth.pin.actions

import se.velrivik.pitch.model.LoginStep
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

class AlternativeLoginOpenLogin(private val fragment: AlternativeLoginFragment) : (Unit) -> Unit by {
    fragment.onboardingViewModel.value.updateVariant(LoginStep.LOGIN)
}
