/*
 * After a PIN is created, this hides the keyboard and then navigates. It goes to the
 * enable-biometric destination when the biometric repository reports not available, and otherwise
 * navigates up one level.
 */
package auth.pin.actions

import androidx.navigation.fragment.findNavController

import android.os.Bundle
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.utils.hideKeyboard

class CreatePinCompletedHandler(private val fragment: CreatePinFragment) : (Unit) -> Unit by {
    (fragment.activity)?.hideKeyboard()
    when {
        !fragment.viewModel.biometricRepository.isAvailable() -> {
            fragment.findNavController().navigate(R.id.action_pinCode_to_enableBiometric, Bundle(), null, null)
        }
        else -> {
            fragment.findNavController().navigateUp()
        }
    }
}
