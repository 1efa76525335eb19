package observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment

/**
 * The loyalty details screen follows the user's last name: the mediator gets the full name made
 * of the current first name and the new last name (blank parts left out).
 */
class LastNameObserver(
    private val mediator: MediatorLiveData<Any>,
    private val fragment: LoyaltyConfirmDetailsFragment
) : Observer<String> {
    override fun onChanged(value: String) {
        val firstName = fragment.viewModel.userInfo.firstName.value
        mediator.value = listOf(firstName, value).filterNot { it.isNullOrBlank() }.joinToString(" ")
    }
}
