package app.loyalty2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import se.velrivik.pitch.model.entities.ProfileCard

/**
 * The name step of the loyalty card flow: first and last name, each valid when not blank; the
 * form is valid when both are, and the card preview shows the name as typed.
 */
class LoyaltyViewModel : ViewModel() {
    @JvmField
    val firstName = MutableLiveData("")

    @JvmField
    val lastName = MutableLiveData("")

    @JvmField
    val firstNameValid: LiveData<Boolean> = Transformations.map(firstName) { !it.isNullOrBlank() }

    @JvmField
    val lastNameValid: LiveData<Boolean> = Transformations.map(lastName) { !it.isNullOrBlank() }

    @JvmField
    val isValid = MediatorLiveData<Boolean>().apply {
        addSource(firstNameValid, LoyaltyNameObserver(this, this@LoyaltyViewModel, 0))
        addSource(lastNameValid, LoyaltyNicknameObserver(this, this@LoyaltyViewModel, 0))
    }

    @JvmField
    val loyalty = MediatorLiveData<ProfileCard.Loyalty>().apply {
        addSource(firstName, LoyaltyNameObserver(this, this@LoyaltyViewModel, 1))
        addSource(lastName, LoyaltyNicknameObserver(this, this@LoyaltyViewModel, 1))
    }
}
