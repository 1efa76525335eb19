package se.velrivik.pitch.repository.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.prefs.SecurePinPreferences
import di.HardwareKeySigner
import io.reactivex.Single
import java.security.PublicKey
import java.security.Signature
import se.velrivik.pitch.model.entities.response.ChallengeWithToken

/**
 * Biometric sign-in state: whether the device can do it and whether the user has set it up. The
 * sign-in key lives in the Android key store under [KEY_NAME]; its hash, the challenge salt and
 * the "enrolled" flag are kept in the encrypted PIN preferences.
 */
class BiometricRepository(private val context: Context, signer: HardwareKeySigner) {

    /** The key store signer, seen through the names the view models call. */
    val keyManager = KeyManager(signer)

    private val biometricManager: BiometricManager
        get() = BiometricManager.from(context)

    /** The encrypted PIN and biometric preferences (the same store every instance opens). */
    val securePrefs: SecurePinPreferences by lazy { SecurePinPreferences(context.applicationContext) }

    val isHardwareDetected: Boolean
        get() = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    val isBiometricConfigured: Boolean
        get() = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /** Whether the sign-in key is in the key store (the key manager can read its public key). */
    val hasValidKey: Boolean
        get() = keyManager.isSupported() && runCatching { keyManager.getPublicKey(KEY_NAME) }.isSuccess

    /** Biometric sign-in is switched on and its key is still in the key store. */
    fun isEnabled(): Boolean = securePrefs.biometricEnabled.value && hasValidKey

    /** The device can authenticate with a strong biometric right now. */
    fun isBiometricAvailable(): Boolean = isHardwareDetected && isBiometricConfigured

    /** Biometric sign-in is already set up, so there is nothing to offer. */
    fun isAvailable(): Boolean = isEnabled()

    /** Switches biometric sign-in off: the flag and key hash are cleared and the key deleted. */
    fun disable() {
        securePrefs.biometricEnabled.value = false
        securePrefs.biometricKeyHash.clear()
        keyManager.deleteKey(KEY_NAME)
    }

    /**
     * Signs the challenge (its text followed by the stored biometric challenge salt, UTF-8) with
     * the signature the prompt unlocked; the server then verifies it with the key hash.
     */
    fun signChallenge(challenge: ChallengeWithToken, cryptoObject: BiometricPrompt.CryptoObject): Single<ByteArray> =
        Single.fromCallable {
            val signature = cryptoObject.signature ?: throw IllegalStateException("Signature is null")
            if (!keyManager.isSupported()) {
                throw NotSupportedError()
            }
            val payload = challenge.challenge + securePrefs.biometricChallengeSalt.value
            keyManager.sign(signature, payload.toByteArray(Charsets.UTF_8))
        }

    /** The key store signer under the names callers use. */
    class KeyManager(private val signer: HardwareKeySigner) : HardwareKeySigner by signer {
        fun isSupported(): Boolean = signer.isHardwareSupported()

        /** A signature initialised with the key named [keyName] (created on first use). */
        fun createSignature(keyName: String): Signature = signer.initSignature(keyName)
    }

    /** Reading the sign-in public key: the key, or why it failed. */
    sealed class KeyResult {
        class Success(val publicKey: PublicKey) : KeyResult()
        class Failure(val cause: Throwable) : KeyResult()
    }

    /** Preparing the prompt's crypto object: the object, or why it failed. */
    sealed class AuthResult {
        class Success(val result: BiometricPrompt.CryptoObject) : AuthResult()
        class Failure(val cause: Throwable) : AuthResult()
    }

    /** The device has no hardware-backed key store for the sign-in key. */
    class NotSupportedError : Exception("Hardware-backed keys are not supported on this device")

    companion object {
        const val KEY_NAME = "biometric_signature"
    }
}
