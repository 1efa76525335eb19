/*
 * Error handler for biometric sign-in: it logs, posts failedEvent, and disables biometrics only
 * for a ForzaException of type "unprocessable_entity"; other errors leave biometrics enabled.
 */
package app.auth

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.logger

class FinishAuthErrorHandler(val viewModel: BiometricViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.logger().error.log("FinishAuthFlow error", t)
        viewModel.failedEvent.postValue(null)
        if(
            t is ForzaException && t.getType() == "unprocessable_entity"
        ) {
            viewModel.biometricRepository.disable()
        }
    }
}
