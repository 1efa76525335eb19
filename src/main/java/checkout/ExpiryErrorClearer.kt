/*
 * Clears the expiry error on any change to its field.
 */
package checkout

class ExpiryErrorClearer(val details: GssPaymentDetails) : (String?, String) -> Unit {
    override fun invoke(old: String?, new: String) {
        details.expiryError.postValue(null)
    }
}
