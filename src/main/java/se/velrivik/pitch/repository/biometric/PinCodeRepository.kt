package se.velrivik.pitch.repository.biometric

import app.prefs.SecurePinPreferences

/**
 * The user's PIN code state, kept in the encrypted PIN preferences.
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
}
