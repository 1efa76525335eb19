/*
 * Setting action that ignores the clicked setting and follows the settings-to-invite-friends
 * navigation action, which, unlike the global actions, starts from settings.
 */
package app.profile.bindings

import androidx.navigation.fragment.findNavController

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class InviteFriendsAction(private val fragment: SettingsFragment) : (Setting) -> Unit {
  override fun invoke(setting: Setting) {
    fragment.findNavController()
      .navigate(R.id.action_settings_to_inviteFriendsFragment)
  }
}
