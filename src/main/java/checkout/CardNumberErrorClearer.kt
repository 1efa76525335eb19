/*
 * Clears the card number error on any change to its field.
 */
package checkout

class CardNumberErrorClearer(val details: GssPaymentDetails) : (String?, String) -> Unit {
    override fun invoke(old: String?, new: String) {
        details.cardNumberError.postValue(null)
    }
}
