package pinresult

import app.crypto.KeyEncoding
import io.reactivex.functions.Function
import java.security.PublicKey
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/**
 * Turns the public key of a PIN just created in [repository] into what registering it needs: the
 * key and its hash (the id the server and the challenge checks know it by).
 */
class PinResultMapper(private val repository: PinCodeRepository) : Function<PublicKey, PinResultMapper.PinKey> {
    override fun apply(publicKey: PublicKey): PinKey = PinKey(publicKey, KeyEncoding.hash(publicKey))

    data class PinKey(val publicKey: PublicKey, val hash: String)
}
