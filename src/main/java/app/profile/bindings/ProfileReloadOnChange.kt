/*
 * Reloads the profile on every call and ignores the Boolean value.
 */
package app.profile.bindings

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class ProfileReloadOnChange(
    private val fragment: ProfileFragment
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        fragment.reloadProfile()
    }
}
