/*
 * One-argument callback that ignores its Unit input and calls routeToDestination on the fragment.
 */
package app.biometric.callbacks

import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment

class FragmentActionLambda(private val fragment: EnableBiometricFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.routeToDestination()
    }
}
