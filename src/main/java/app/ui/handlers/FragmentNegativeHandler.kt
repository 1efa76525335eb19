package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment

/**
 * The negative button of the biometric screen's "enrol a finger first" dialog: biometrics stay
 * off and the screen moves on as when skipped.
 */
class FragmentNegativeHandler(private val fragment: EnableBiometricFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.onSkipClicked()
    }
}
