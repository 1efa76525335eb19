package setpin

import android.util.Base64
import di.Pbkdf2KeyDeriver
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.Callable
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/**
 * Creates the key pair that [pin] protects: a fresh 64-byte salt and an EC P-256 key pair; the
 * private key (PKCS#8) is encrypted with the repository's AEAD, the key derived from the PIN and
 * salt being the associated data, and stored with the salt (Base64) — the form
 * app.callbacks.ActionCallback decrypts to sign a challenge. Returns the public key.
 */
class SetPinCall(
    private val pin: String,
    private val repository: PinCodeRepository
) : Callable<PublicKey> {
    override fun call(): PublicKey {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
        val pinKey = Pbkdf2KeyDeriver.deriveKey(pin.toCharArray(), salt)
        val keyPair = KeyPairGenerator.getInstance("EC").apply {
            initialize(ECGenParameterSpec("secp256r1"), random)
        }.generateKeyPair()
        val encrypted = repository.aead.encrypt(keyPair.private.encoded, pinKey.encoded)
        repository.pinCodeStore.encryptedKey.value = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        repository.pinCodeStore.salt.value = Base64.encodeToString(salt, Base64.NO_WRAP)
        return keyPair.public
    }

    private companion object {
        const val SALT_SIZE = 64
    }
}
