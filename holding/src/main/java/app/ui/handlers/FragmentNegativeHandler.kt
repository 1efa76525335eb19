package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment

/**
 * The negative button of a fragment's dialog: on the biometric set-up screen it skips enabling
 * biometrics and leaves the screen.
 */
class FragmentNegativeHandler(private val fragment: EnableBiometricFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.onSkipClicked()
    }
}
