/*
 * Validates the loyalty identification form, prefilled from CurrentUser. Birthday and email are
 * live fields, each with a derived error string and valid flag. The phone number is read and
 * checked once, at construction. formValid joins the birthday, email and terms flags with that
 * fixed phone result through isFormValid. termsText builds an HTML link to the terms, using the
 * production or test URL by environment.
 */
package app.loyalty2

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.ProdEnvironmentConfig
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.kbfc.R

class LoyaltyIdentificationViewModel(app: Application) : AppComponentViewModel(app) {

    @JvmField val birthday = MutableLiveData(CurrentUser.get()?.birthday)
    /**
     * A birthday counts as valid whenever it is non-null; its content is not checked.
     */
    val birthdayError = birthday.map { if (it != null) null else app.getString(R.string.invalid_year) }
    val birthdayValid = birthdayError.map { it == null }
    val userEmail by lazy { CurrentUser.get()?.email }
    val emailInput by lazy { MutableLiveData(userEmail) }
    /**
     * A null input or text not matching the platform email pattern yields the invalid-email
     * message.
     */
    val emailError = emailInput
        .map { if (it != null && Patterns.EMAIL_ADDRESS.matcher(it).matches()) null else app.getString(R.string.invalid_email) }
    val emailValid = emailError.map { it == null }
    @JvmField val termsAccepted = MutableLiveData(false)

    @JvmField val phoneNumber = CurrentUser.get()?.phoneNumber
    /**
     * A null or blank number is invalid; later changes to the current user are not seen.
     */
    val isPhoneValid = phoneNumber.isNullOrBlank().not() && Patterns.PHONE.matcher(phoneNumber).matches()
    val phoneError = if (isPhoneValid) null else app.getString(R.string.wrong_phone_format_message)

    val termsText: String =
        "${app.getString(R.string.loyalty_accept)} <a href=\"${if (ProdEnvironmentConfig.instance.environment() == "prod") KbfcFlavorConfig.current().prodTermsUrl() else KbfcFlavorConfig.current().testTermsUrl()}\">${app.getString(R.string.loyalty_terms_of_use)}</a>"

    val formValid = MediatorLiveData<Boolean>().apply {
        // Each handler rereads all three current values, so the result doesn't depend on which
        // source fired; unset values count as false.
        addSource(birthdayValid) { postValue(isFormValid(birthdayValid.value == true, emailValid.value == true, termsAccepted.value == true, isPhoneValid)) }
        addSource(emailValid) { postValue(isFormValid(birthdayValid.value == true, emailValid.value == true, termsAccepted.value == true, isPhoneValid)) }
        addSource(termsAccepted) { postValue(isFormValid(birthdayValid.value == true, emailValid.value == true, termsAccepted.value == true, isPhoneValid)) }
    }

    fun isFormValid(birthdayValid: Boolean, emailValid: Boolean, termsAccepted: Boolean, phoneValid: Boolean): Boolean =
        birthdayValid && emailValid && termsAccepted && phoneValid

    /** The same check under the name the Java observer calls. */
    fun areAllValid(birthdayValid: Boolean, emailValid: Boolean, termsAccepted: Boolean, phoneValid: Boolean): Boolean =
        isFormValid(birthdayValid, emailValid, termsAccepted, phoneValid)
}
