/*
 * Shows each message it receives as a short toast. requireContext throws if the fragment is not
 * attached.
 */
package app.profile.bindings

import android.widget.Toast
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class ToastMessageHandler(
    private val fragment: ProfileFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
