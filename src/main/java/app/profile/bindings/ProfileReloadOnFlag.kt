/*
 * Every call reloads the profile, whether the flag is true or false.
 */
package app.profile.bindings

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class ProfileReloadOnFlag(
    private val fragment: ProfileFragment,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.reloadProfile()
    }
}
