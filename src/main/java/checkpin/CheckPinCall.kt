package checkpin

import java.util.concurrent.Callable
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/**
 * Checks [pin] by signing [challenge] with the key it unlocks; the call fails when the PIN is
 * wrong or none is stored, and returns the signature otherwise.
 */
class CheckPinCall(
    private val repository: PinCodeRepository,
    private val pin: String,
    private val challenge: ChallengeWithToken
) : Callable<ByteArray> {
    override fun call(): ByteArray = repository.signChallenge(pin, challenge)
}
