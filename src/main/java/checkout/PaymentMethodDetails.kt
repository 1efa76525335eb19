/*
 * Holds one card's payment details and the open or closed state of its form. detailsLiveData
 * carries a GssPaymentDetails with editable form fields beside committed values. confirm runs the
 * injected validator and, on success, copies the form into the committed values. submit copies the
 * committed values back over the form, and getCardInfo builds a CardInfo from the committed
 * values. When detailsLiveData is null, each method leaves the details alone.
 */
package checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.request.shop.CardInfo
import java.util.regex.Pattern

data class PaymentMethodDetails(
    val paymentDetailsValidator: (GssPaymentDetails) -> Boolean,
) : CartSection {
    val detailsLiveData = MutableLiveData<GssPaymentDetails?>(null)
    val isValidLiveData = MutableLiveData(false)

    /** True while the card form is open: a failed confirm() keeps it open, a successful one closes it. */
    val isEditing: LiveData<Boolean> get() = isValidLiveData

    /** The card under edit (its form fields against the committed values), or null without details. */
    val card: LiveData<EditedCard?> get() = MutableLiveData(detailsLiveData.value?.let(::EditedCard))

    /**
     * Discards form edits, including month and year, by restoring the committed values.
     * isValidLiveData then takes isIncomplete, or true when there are no details.
     */
    fun submit() {
        detailsLiveData.value?.apply {
            holderNameField.postValue(holderName)
            cardNumberField.postValue(cardNumber)
            securityCodeField.postValue(securityCode)
            this.month = this.initialMonth
            this.year = this.initialYear
            expiryField.postValue(formatExpiry())
            isValid.postValue(this.isIncomplete)
            maskedCardNumber.postValue(getMaskedCardNumber())
        }
        isValidLiveData.postValue(detailsLiveData.value?.isIncomplete ?: true)
    }

    fun getCardInfo(): CardInfo? {
        val details = detailsLiveData.value ?: return null
        // Strips every non-digit; e.g. "4111 1111-1111 1111" becomes "4111111111111111".
        val cardNumberDigits = details
            .cardNumber
            .let { Pattern.compile("[^0-9]").matcher(it).replaceAll("") }
        val holderName = details.holderName
        val month = details.initialMonth
        // Only the last two digits of the year are sent
        val year = details.initialYear.let { year ->
            val yearStr = year.toString()
            // Example: 2027 gives 27, while a year of one or two digits such as 7 passes through
            // unchanged.
            if (yearStr.length > 2)
                Integer.parseInt(yearStr.substring(yearStr.length - 2))
            else
                year
        }
        val securityCode = details.securityCode

        return CardInfo(
            cardNumber = cardNumberDigits,
            cvc = securityCode,
            fullName = holderName,
            month = month,
            year = year
        )
    }

    fun confirm() {
        // A missing details object counts as a failed check.
        val success = detailsLiveData.value?.let(paymentDetailsValidator) ?: false
        if (!success)
            isValidLiveData.postValue(true)

        if (success) {
            isValidLiveData.postValue(false)
            // Commits the form: null fields become empty strings, and the form's month and year
            // become the committed ones.
            detailsLiveData.value?.apply {
                holderName = holderNameField.value ?: ""
                cardNumber = cardNumberField.value ?: ""
                initialMonth = this.month
                initialYear = this.year
                securityCode = securityCodeField.value ?: ""
                expiryField.postValue(formatExpiry())
                isValid.postValue(isIncomplete)
                maskedCardNumber.postValue(getMaskedCardNumber())
            }
        }
    }

    fun markInvalid() {
        isValidLiveData.postValue(true)
    }
}
