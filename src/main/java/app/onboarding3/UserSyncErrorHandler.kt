/*
 * When updating the user on the backend fails, logs it and stores a copy of the local user with
 * the form's inputText and phone values.
 */
package app.onboarding3

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.logger

class UserSyncErrorHandler(private val viewModel: OnboardingViewModel2) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.logger().log.info("Could not update user from BE, updating locally")
        val user = CurrentUser.user?.copy(
            email = viewModel.onboardingForm.inputText.value,
            phoneNumber = viewModel.onboardingForm.phone.value
        )
        // If no user is held locally, nothing is stored.
        if (user != null) {
            CurrentUser.setUser(user)
        }
    }
}
