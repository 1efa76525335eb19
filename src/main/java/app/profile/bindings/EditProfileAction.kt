/*
 * Setting action that ignores the clicked setting and navigates from the settings fragment along
 * the global action to the profile editing screen.
 */
package app.profile.bindings

import androidx.navigation.fragment.findNavController

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class EditProfileAction(private val fragment: SettingsFragment) : (Setting) -> Unit {
  override fun invoke(setting: Setting) {
    fragment.findNavController().navigate(R.id.action_global_to_editProfile)
  }
}
