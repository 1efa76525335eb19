/*
 * Handles a failed PIN check after logging it. A ForzaException of type "unprocessable_entity"
 * resets the PIN code through pinCodeRepository and signals pinLockedEvent; any other error
 * signals pinErrorEvent.
 */
package app.auth

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.signal

class PinCheckErrorHandler(val viewModel: BiometricViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.logger().error.log("Pin check error: $t", t)
        when {
            t is ForzaException && t.getType() == "unprocessable_entity" -> {
                with(viewModel.pinCodeRepository) {
                    resetPinCode()
                }
                viewModel.pinLockedEvent.signal()
            }
            else -> viewModel.pinErrorEvent.signal()
        }
    }
}
