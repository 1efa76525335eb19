/*
 * Holds the entered phone number and treats it as valid only when it is exactly 11 characters,
 * without checking for digits.
 */
package app.loyalty2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.map

class PhoneNumberViewModel(app: Application) : AppComponentViewModel(app) {
    val phoneNumber = MutableLiveData<String>()
    val isPhoneValid = phoneNumber.map { phone ->
        !phone.isNullOrBlank() && phone.length == 11
    }
}
