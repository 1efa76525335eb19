/*
 * Clears the holder name error on any change to its field.
 */
package checkout

class HolderNameErrorClearer(val details: GssPaymentDetails) : (String?, String) -> Unit {
    override fun invoke(old: String?, new: String) {
        details.holderNameError.postValue(null)
    }
}
