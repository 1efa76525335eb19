package observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import se.velrivik.pitch.model.entities.ProfileCard
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment

/**
 * The loyalty details screen follows the user's first name: the mediator gets the card preview (ProfileCard.Loyalty, as the screen's binding reads it) named with the full name made
 * of the new first name and the current last name (blank parts left out).
 */
class FirstNameObserver(
    private val mediator: MediatorLiveData<Any>,
    private val fragment: LoyaltyConfirmDetailsFragment
) : Observer<String> {
    override fun onChanged(value: String) {
        val lastName = fragment.viewModel.userInfo.lastName.value
        mediator.value = ProfileCard.Loyalty(cardName = listOf(value, lastName).filterNot { it.isNullOrBlank() }.joinToString(" "))
    }
}
