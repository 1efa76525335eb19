/*
 * Reloads the profile on each toggle, whatever the new state is.
 */
package app.profile.bindings

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class ProfileReloadOnToggle(
    private val fragment: ProfileFragment
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        fragment.reloadProfile()
    }
}
