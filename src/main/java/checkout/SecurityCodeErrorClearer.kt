/*
 * Clears the security code error on any change to its field.
 */
package checkout

class SecurityCodeErrorClearer(val details: GssPaymentDetails) : (String?, String) -> Unit {
    override fun invoke(old: String?, new: String) {
        details.securityCodeError.postValue(null)
    }
}
