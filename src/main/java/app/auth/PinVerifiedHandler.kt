/*
 * Logs and posts pinVerifiedEvent, the same event FinishAuthDoneHandler posts after biometric
 * success.
 */
package app.auth

import se.velrivik.pitch.utils.logger

class PinVerifiedHandler(val viewModel: BiometricViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logger().info.log("Pin verified")
        viewModel.pinVerifiedEvent.postValue(null)
    }
}
