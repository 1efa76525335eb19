package observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import se.velrivik.pitch.model.entities.ProfileCard
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment

/**
 * The loyalty details screen follows the user's last name: the mediator gets the card preview (ProfileCard.Loyalty, as the screen's binding reads it) named with the full name made
 * of the current first name and the new last name (blank parts left out).
 */
class LastNameObserver(
    private val mediator: MediatorLiveData<Any>,
    private val fragment: LoyaltyConfirmDetailsFragment
) : Observer<String> {
    override fun onChanged(value: String) {
        val firstName = fragment.viewModel.userInfo.firstName.value
        mediator.value = ProfileCard.Loyalty(cardName = listOf(firstName, value).filterNot { it.isNullOrBlank() }.joinToString(" "))
    }
}
