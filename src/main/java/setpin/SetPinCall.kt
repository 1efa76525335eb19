package setpin

import java.security.PublicKey
import java.util.concurrent.Callable
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/** Creates the key pair that [pin] protects and returns its public key. */
class SetPinCall(
    private val pin: String,
    private val repository: PinCodeRepository
) : Callable<PublicKey> {
    override fun call(): PublicKey = repository.createPinKey(pin)
}
