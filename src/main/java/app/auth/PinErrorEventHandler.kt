/*
 * Callback that signals the pin view model's errorEvent when invoked.
 */
package app.auth

import se.velrivik.pitch.utils.signal

class PinErrorEventHandler(val pinViewModel: PinViewModel) : () -> Unit {
    override fun invoke() = pinViewModel.errorEvent.signal()
}
