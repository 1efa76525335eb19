/*
 * Handles the admin login setting by combining the admin-pass API request with ShowErrorToast and
 * AdminPassHandler, then registering the resulting disposable with the view model under the key
 * "login-admin".
 */
package app.profile.bindings

import app.rx.combine
import loyalty.AdminPassHandler
import loyalty.ShowErrorToast
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class AdminLoginAction(private val fragment: SettingsFragment) : (Setting) -> Unit {
  override fun invoke(it: Setting) {
    val viewModel = fragment.settingsViewModel
    viewModel.setDisposable(
      "login-admin",
      viewModel.pitchApi.getAdminPass()
        .combine(ShowErrorToast(viewModel), AdminPassHandler(viewModel))
    )
  }
}
