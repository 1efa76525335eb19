package se.velrivik.pitch.repository.biometric

import app.prefs.SecurePinPreferences

/**
 * The user's PIN code state, kept in the encrypted PIN preferences. The PIN protects an EC P-256
 * private key: it is encrypted with [aead], the key derived from the PIN and its salt being the
 * associated data (setpin.SetPinCall creates it, app.callbacks.ActionCallback signs with it).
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
        /** The id of the user the PIN belongs to. */
        val userId = prefs.userId
    }

    /** The PIN preferences themselves, for the PIN creation that writes the public key and its hash. */
    val preferences: SecurePinPreferences get() = securePrefs

    val hasPinCode: Boolean
        get() = securePrefs.isPinEnabled.value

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

    /** No PIN is stored (its salt or encrypted key is missing). */
    class NoPinError : Exception("No PIN code is stored")
}
