/*
 * Posts whether the loyalty tooltip shows: true only when shouldShow and the stored preference are
 * both true, so true with a false preference posts false.
 */
package app.profile.bindings

import se.velrivik.pitch.model.entities.TooltipData
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class TooltipVisibilityHandler(private val fragment: ProfileFragment) : Function1<Boolean, Unit> {
    override fun invoke(shouldShow: Boolean) {
        (fragment.tooltipDataLiveData.value as TooltipData).shouldShow.postValue(
            shouldShow && fragment.appPreferences.shouldShowLoyaltyCardTooltip.value
        )
    }
}
