package se.velrivik.pitch.repository.biometric

import app.prefs.SecurePinPreferences

/**
 * The user's PIN code state, kept in the encrypted PIN preferences.
 */
class PinCodeRepository(private val securePrefs: SecurePinPreferences) {

    val hasPinCode: Boolean
        get() = securePrefs.isPinEnabled.value
}
