package auth.pin.actions

import android.os.Bundle
import androidx.biometric.p_2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.utils.hideKeyboard

class CreatePinCompletedHandler(private val fragment: CreatePinFragment) : (Unit) -> Unit by {
    (fragment.activity)?.hideKeyboard()
    /**
     * When biometrics are unavailable, this opens action_pinCode_to_enableBiometric with empty
     * arguments; otherwise it just navigates back.
     */
    when {
        !fragment.pinViewModel.biometricRepository.isAvailable() -> {
            p_2.f(fragment).h(R.id.action_pinCode_to_enableBiometric, Bundle(), null, null)
        }
        else -> {
            p_2.f(fragment).l()
        }
    }
}
