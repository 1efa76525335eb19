/*
 * Matches profile items that equal the configured tab, so a list can be filtered to that one item
 * type.
 */
package app.profile.bindings

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class ProfileTabPredicate(
    private val tab: ProfileFragment.ProfileItemType
) : (ProfileFragment.ProfileItemType) -> Boolean {

    override fun invoke(
        p1: ProfileFragment.ProfileItemType
    ): Boolean {
        return p1 == tab
    }
}
