/*
 * Checks the card form of a GssPaymentDetails, posting a localized error or null to each field's
 * error LiveData. It returns whether all four checks passed.
 */
package checkout

import se.velrivik.pitch.kbfc.R

class ValidatePaymentMethodFunction(private val receiver: CartViewModel) :
    (GssPaymentDetails) -> Boolean {
    override fun invoke(paymentDetails: GssPaymentDetails): Boolean {
        val name = paymentDetails.holderNameField.value ?: ""
        val cardNumber = paymentDetails.cardNumberField.value ?: ""
        val expiry = paymentDetails.expiryField.value ?: ""
        val cvv = paymentDetails.securityCodeField.value ?: ""

        // All four checks run even after one fails, so every bad field shows its error at once.
        var success = true
        if (name.isBlank()) {
            paymentDetails.holderNameError.postValue(
                receiver.appContext.getString(R.string.shop_cart_payment_card_name_empty_error)
            )
            success = false
        } else
            paymentDetails.holderNameError.postValue(null)

        // Counts raw characters, separators included: "4111 1111 1111" (14) fails, while "4111
        // 1111 1111 1" (16) passes.
        if (cardNumber.length < 16) {
            paymentDetails.cardNumberError.postValue(
                receiver.appContext.getString(R.string.shop_cart_payment_card_number_empty_error)
            )
            success = false
        } else
            paymentDetails.cardNumberError.postValue(null)

        // Expiry and security code are only checked for being blank, not for format.
        if (expiry.isBlank()) {
            paymentDetails.expiryError.postValue(
                receiver.appContext.getString(R.string.shop_cart_payment_card_expiry_date_empty_error)
            )
            success = false
        } else
            paymentDetails.expiryError.postValue(null)

        if (cvv.isBlank()) {
            paymentDetails.securityCodeError.postValue(
                receiver.appContext.getString(R.string.shop_cart_payment_card_cvv_empty_error)
            )
            success = false
        } else
            paymentDetails.securityCodeError.postValue(null)

        return success
    }
}
