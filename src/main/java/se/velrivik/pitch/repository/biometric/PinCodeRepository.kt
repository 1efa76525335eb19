package se.velrivik.pitch.repository.biometric

import android.util.Base64
import app.prefs.SecurePinPreferences
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import se.velrivik.pitch.model.entities.response.ChallengeWithToken

/**
 * The user's PIN code state, kept in the encrypted PIN preferences. The PIN protects an EC P-256
 * private key: the key is encrypted with AES-GCM under a key derived from the PIN (PBKDF2 with a
 * random salt), so only the right PIN can sign a challenge with it.
 */
class PinCodeRepository(
    private val securePrefs: SecurePinPreferences,
    private val aeadProvider: javax.inject.Provider<com.google.crypto.tink.Aead>? = null
) {
    /** The PIN key material under the names the PIN signing reads. */
    val pinCodeStore = PinCodeStore(securePrefs)

    /** Decrypts the PIN-protected private key (the keyset under the Android keystore). */
    val aead: com.google.crypto.tink.Aead
        get() = aeadProvider?.get() ?: throw IllegalStateException("No PIN key set")

    class PinCodeStore(prefs: SecurePinPreferences) {
        /** The salt the PIN key is derived with. */
        val salt = prefs.pinPrivateSalt
        /** The private key, encrypted with the PIN key. */
        val encryptedKey = prefs.encryptedPrivateKey
        /** Appended to a challenge before it is signed. */
        val pinPrivateSalt = prefs.pinChallengeSalt
    }

    val hasPinCode: Boolean
        get() = securePrefs.isPinEnabled.value

    /**
     * Makes a new PIN-protected key pair for [pin]: the encrypted private key and its salt are
     * stored (replacing any earlier ones) and the public key is returned for the server.
     */
    fun createPinKey(pin: String): PublicKey {
        val keyPair = KeyPairGenerator.getInstance("EC").apply {
            initialize(ECGenParameterSpec("secp256r1"), SecureRandom())
        }.genKeyPair()
        val salt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(CIPHER).apply {
            init(Cipher.ENCRYPT_MODE, deriveKey(pin, salt), GCMParameterSpec(TAG_BITS, iv))
        }
        val encrypted = iv + cipher.doFinal(keyPair.private.encoded)
        securePrefs.pinPrivateSalt.value = Base64.encodeToString(salt, Base64.NO_WRAP)
        securePrefs.encryptedPrivateKey.value = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        return keyPair.public
    }

    /**
     * Signs the challenge (its text followed by the stored PIN challenge salt, UTF-8) with the
     * private key that [pin] unlocks. A wrong PIN fails the decryption (AEADBadTagException); no
     * stored key gives [NoPinError].
     */
    fun signChallenge(pin: String, challenge: ChallengeWithToken): ByteArray {
        val salt64 = securePrefs.pinPrivateSalt.value.takeIf { it.isNotEmpty() } ?: throw NoPinError()
        val encrypted64 = securePrefs.encryptedPrivateKey.value.takeIf { it.isNotEmpty() } ?: throw NoPinError()
        val salt = Base64.decode(salt64, Base64.NO_WRAP)
        val encrypted = Base64.decode(encrypted64, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(CIPHER).apply {
            init(Cipher.DECRYPT_MODE, deriveKey(pin, salt), GCMParameterSpec(TAG_BITS, encrypted, 0, IV_SIZE))
        }
        val privateKeyBytes = cipher.doFinal(encrypted, IV_SIZE, encrypted.size - IV_SIZE)
        val privateKey = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(privateKeyBytes))
        val message = challenge.challenge + securePrefs.pinChallengeSalt.value
        return Signature.getInstance("SHA256withECDSA").run {
            initSign(privateKey)
            update(message.toByteArray(Charsets.UTF_8))
            sign()
        }
    }

    /**
     * The PIN's key is registered: the server's challenge salt and the key hash are stored and the
     * PIN is switched on.
     */
    fun storePinKey(challengeSalt: String, publicKeyHash: String) {
        securePrefs.pinChallengeSalt.value = challengeSalt
        securePrefs.pinKeyHash.value = publicKeyHash
        securePrefs.isPinEnabled.value = true
    }

    /**
     * Forgets the PIN: the flag, the PIN-protected private key, its salts and key hash are cleared,
     * so signing in by PIN needs a new PIN.
     */
    fun resetPinCode() {
        securePrefs.isPinEnabled.value = false
        securePrefs.encryptedPrivateKey.clear()
        securePrefs.pinPrivateSalt.clear()
        securePrefs.pinChallengeSalt.clear()
        securePrefs.pinKeyHash.clear()
    }

    fun clearPin() = resetPinCode()

    private fun deriveKey(pin: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(pin.toCharArray(), salt, KDF_ITERATIONS, KEY_BITS)
        val keyBytes = SecretKeyFactory.getInstance(KDF).generateSecret(spec).encoded
        spec.clearPassword()
        return SecretKeySpec(keyBytes, "AES")
    }

    /** No PIN is stored (its salt or encrypted key is missing). */
    class NoPinError : Exception("No PIN code is stored")

    private companion object {
        const val CIPHER = "AES/GCM/NoPadding"
        const val KDF = "PBKDF2WithHmacSHA256"
        const val KDF_ITERATIONS = 10_000
        const val KEY_BITS = 256
        const val SALT_SIZE = 64
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
