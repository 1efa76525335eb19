/*
 * Error handler for PIN creation that only logs the throwable and signals no event.
 */
package app.auth

import se.velrivik.pitch.utils.logger

class PinCreateErrorHandler(val pinViewModel: PinViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        pinViewModel.logger().error.log("Pin create error: ", t)
    }
}
