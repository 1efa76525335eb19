/*
 * Turns biometrics off: it stores NEVER_ASK as the enroll-prompt state, clears the enabled flag in
 * secure preferences, then calls disable() on the biometric repository.
 */
package app.profile.bindings

import app.prefs.AppPreferences
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class ResetBiometricsAction(private val fragment: SettingsFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment.accountViewModel) {
            (lazyProfile.value as AppPreferences).enrollBiometricPromptState.value =
                EnrollBiometricPromptState.NEVER_ASK

            biometricRepository.apply {
                securePrefs.biometricEnabled.value = false
                disable()
            }
        }
    }
}
