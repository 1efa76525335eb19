package se.velrivik.pitch.repository.biometric

import app.prefs.SecurePinPreferences

/**
 * The user's PIN code state, kept in the encrypted PIN preferences.
 */
class PinCodeRepository(private val securePrefs: SecurePinPreferences) {

    val hasPinCode: Boolean
        get() = securePrefs.isPinEnabled.value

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
