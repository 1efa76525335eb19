/*
 * Sets the fragment's shouldShowLoyaltyCardTooltip preference to false every time it is invoked.
 */
package se.velrivik.pitch.ui.fragment.profile

class ClearAppPreferenceFlag(private val fragment: ProfileFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.appPreferences.shouldShowLoyaltyCardTooltip.value = false
    }
}
