/*
 * Asks ProfileFragment to refresh the fragment's profile on every call, whatever the Boolean value
 * is.
 */
package app.profile.bindings

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class RefreshProfileHandler(private val fragment: ProfileFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        ProfileFragment.refreshProfile(fragment)
    }
}
