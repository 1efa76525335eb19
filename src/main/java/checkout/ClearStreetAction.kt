/*
 * Change handler that clears the address error whenever the watched field changes; both values are
 * ignored.
 */
package checkout

class ClearStreetAction(
    private val viewModel: AddressViewModel
) : (String?, String?) -> Unit {
    override fun invoke(oldAddressId: String?, newAddressId: String?) {
        viewModel.addressError.postValue(null)
    }
}
