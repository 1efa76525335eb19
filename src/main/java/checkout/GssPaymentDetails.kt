/*
 * Holds card entry state for one payment method: plain values, lazily built observable fields
 * seeded from them, per-field errors and display helpers. Each editable field's observer clears
 * its own error, and values assigned after a field is first read do not reach it.
 */
package checkout

import androidx.lifecycle.MutableLiveData
import java.util.Locale
import se.velrivik.pitch.model.entities.response.shop.GssPaymentMethod
import se.velrivik.pitch.utils.ObservedMutableLiveData

/**
 * Only paymentMethod takes part in equals, hashCode and copy.
 */
data class GssPaymentDetails(
    val paymentMethod: GssPaymentMethod
) {
    var holderName: String = ""
    var cardNumber: String = ""
    var securityCode: String = ""
    var initialMonth: Int = 0
    var initialYear: Int = 0
    /**
     * Copied once at construction, while the initial values are still 0.
     */
    var month: Int = initialMonth
    var year: Int = initialYear

    private val holderNameLive by lazy { MutableLiveData(holderName) }
    private val cardNumberLive by lazy { MutableLiveData(cardNumber) }

    val holderNameError = MutableLiveData<String?>(null)
    val cardNumberError = MutableLiveData<String?>(null)
    val securityCodeError = MutableLiveData<String?>(null)
    val expiryError = MutableLiveData<String?>(null)

    /**
     * Expiry is judged by initialMonth and initialYear, not month and year.
     */
    val isIncomplete: Boolean
        get() = holderName.isBlank() || cardNumber.length < 16 ||
                initialMonth == 0 || initialYear == 0 || securityCode.isBlank()
    val isValid = MutableLiveData(isIncomplete)

    /**
     * JvmName keeps these getters from clashing with the explicit get...Field functions below.
     */
    @get:JvmName("holderNameFieldLive")
    val holderNameField by lazy { ObservedMutableLiveData(holderName, HolderNameErrorClearer(this)) }
    @get:JvmName("cardNumberFieldLive")
    val cardNumberField by lazy { ObservedMutableLiveData(cardNumber, CardNumberErrorClearer(this)) }
    @get:JvmName("securityCodeFieldLive")
    val securityCodeField by lazy { ObservedMutableLiveData(securityCode, SecurityCodeErrorClearer(this)) }
    @get:JvmName("expiryFieldLive")
    val expiryField by lazy { ObservedMutableLiveData(formatExpiry(), ExpiryErrorClearer(this)) }

    /**
     * Month 3, year 25 gives "03 / 25"; only both zero gives an empty string.
     */
    fun formatExpiry(): String =
        if (month == 0 && year == 0) "" else "${("%02d".format(month))} / $year"

    val maskedCardNumber by lazy { MutableLiveData(getMaskedCardNumber()) }

    fun getMaskedCardNumber(): String {
        return when {
            // "4111111111111234" becomes "*1234"; four or fewer characters give an empty string.
            cardNumber.length > 4 -> "*${cardNumber.substring(cardNumber.length - 4)}"
            else -> ""
        }
    }

    fun getMaskedCardNumberLiveData(): MutableLiveData<String> = maskedCardNumber

    fun getCapitalizedPaymentMethodName(): String {
        val locale = Locale.getDefault()
        // "VISA" becomes "Visa" under the default locale.
        return paymentMethod.name.lowercase(locale).replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(locale) else ch.toString()
        }
    }

    fun getSecurityCodeField(): ObservedMutableLiveData<String> = securityCodeField

    fun getExpiryField(): ObservedMutableLiveData<String> = expiryField

    fun getHolderNameField(): ObservedMutableLiveData<String> = holderNameField

    fun getCardNumberField(): ObservedMutableLiveData<String> = cardNumberField
}
