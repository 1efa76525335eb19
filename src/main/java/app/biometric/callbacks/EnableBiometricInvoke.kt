/*
 * Zero-argument callback that calls routeToDestination on the given EnableBiometricFragment.
 */
package app.biometric.callbacks

import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment

class EnableBiometricInvoke(private val fragment: EnableBiometricFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.routeToDestination()
    }
}
