/*
 * Click callback for a loyalty card that ignores both the view and the card and only posts true to
 * the loyalty view model's sendingMute live data.
 */
package se.velrivik.pitch.ui.fragment.profile

import android.view.View
import se.velrivik.pitch.model.entities.ProfileCard

class LoyaltyClickListener(private val fragment: ProfileFragment) : Function2<View, ProfileCard.Loyalty, Unit> {
    override fun invoke(view: View, loyalty: ProfileCard.Loyalty) {
        fragment.loyaltyViewModel.sendingMute.postValue(true)
    }
}
