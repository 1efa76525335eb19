/*
 * Completion handler for biometric sign-in; posts null to pinVerifiedEvent to report success.
 */
package app.auth

class FinishAuthDoneHandler(val viewModel: BiometricViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.pinVerifiedEvent.postValue(null)
    }
}
