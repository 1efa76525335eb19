/*
 * Signals the onboarding model's close event each time it is invoked.
 */
package app.onboarding3

import se.velrivik.pitch.utils.signal

class ResetStateAction(private val viewModel: OnboardingViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.closeEvent.signal()
    }
}
