package checkpin

import app.callbacks.ActionCallback
import io.reactivex.Single
import java.util.concurrent.Callable
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/**
 * Checks [pin] by signing [challenge] with the private key it unlocks (ActionCallback's PIN
 * signing); the call fails when the PIN is wrong or none is stored, and returns the signature
 * otherwise. Blocks until signed, so it runs on a background thread.
 */
class CheckPinCall(
    private val repository: PinCodeRepository,
    private val pin: String,
    private val challenge: ChallengeWithToken
) : Callable<ByteArray> {
    override fun call(): ByteArray =
        Single.create(ActionCallback(repository, pin, challenge)).blockingGet() as ByteArray
}
