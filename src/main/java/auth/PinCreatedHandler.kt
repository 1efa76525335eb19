package auth

import app.auth.PinViewModel
import se.velrivik.pitch.utils.signal

/**
 * The new PIN is set and stored: the screen moves on.
 */
class PinCreatedHandler(private val pinViewModel: PinViewModel) : () -> Unit {
    override fun invoke() = pinViewModel.createdEvent.signal()
}
