/*
 * Holds the loyalty sign-up form as observable fields that a UI can read and write. Only the first
 * and last name start filled, taken from the current user, or empty when no user exists.
 */
package se.velrivik.pitch.model.entities.loyalty

import androidx.lifecycle.MutableLiveData
import java.util.Date
import se.velrivik.pitch.model.CurrentUser

/**
 * The name defaults are read when each instance is built, not once for the class.
 */
class LoyaltyCreateUserInfo(
    val firstName: MutableLiveData<String> = MutableLiveData(CurrentUser.getUser()?.firstName ?: ""),
    val lastName: MutableLiveData<String> = MutableLiveData(CurrentUser.getUser()?.lastName ?: ""),
    val email: MutableLiveData<String> = MutableLiveData(),
    val phone: MutableLiveData<String> = MutableLiveData(),
    val birthday: MutableLiveData<Date> = MutableLiveData(),
    val termsAccepted: MutableLiveData<Boolean> = MutableLiveData(),
    val tckn: MutableLiveData<String> = MutableLiveData(),
)
