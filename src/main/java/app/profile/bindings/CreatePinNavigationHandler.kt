/*
 * Navigates from the settings fragment to the create-PIN screen through a global navigation
 * action; the Setting argument is not used.
 */
package app.profile.bindings

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class CreatePinNavigationHandler(private val fragment: SettingsFragment) : Function1<Setting, Unit> {
    override fun invoke(it: Setting) {
        fragment.findNavController().navigate(R.id.action_global_to_createPinCode)
    }
}
