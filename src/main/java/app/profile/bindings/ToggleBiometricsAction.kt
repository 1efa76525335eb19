/*
 * Enables biometrics in secure preferences when the repository reports a valid key; without one it
 * only signals portalUrl and leaves the enabled flag unchanged.
 */
package app.profile.bindings

import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.signal

class ToggleBiometricsAction(private val fragment: SettingsFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment.accountViewModel) {
            if (biometricRepository.hasValidKey) {
                biometricRepository.securePrefs
                    .biometricEnabled
                    .value = true
            } else {
                portalUrl.signal()
            }
        }
    }
}
