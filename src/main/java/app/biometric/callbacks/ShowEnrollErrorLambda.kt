/*
 * Callback that shows the biometric enrollment failure message through
 * NavigationUtils.showMessage, doing nothing when the fragment has no context.
 */
package app.biometric.callbacks

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment
import se.velrivik.pitch.utils.NavigationUtils

class ShowEnrollErrorLambda(private val fragment: EnableBiometricFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.context?.let {
            NavigationUtils.showMessage(it, R.string.biometric_enroll_failed_error_message)
        }
    }
}
