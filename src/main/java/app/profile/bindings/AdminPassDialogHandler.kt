/*
 * Shows an admin-login alert dialog whose message is the response's toString text. The dialog has
 * one close button that dismisses it, and the user can also cancel it.
 */
package app.profile.bindings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.AdminPassResponse
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class AdminPassDialogHandler(
    private val fragment: SettingsFragment,
) : (AdminPassResponse) -> Unit {
    override fun invoke(adminPassResponse: AdminPassResponse) {
        // When the fragment is not attached, its context is null and no dialog is built.
        fragment.context?.let { context ->
            val title = fragment.getString(R.string.login_admin)
            val message = adminPassResponse.toString()
            MaterialAlertDialogBuilder(context).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(context.getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
                setCancelable(true)
            }.show()
        }
    }
}
