/*
 * Pushes a newly chosen address into the billing section's shipping and billing fields, then
 * notifies the view model.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.Address

class AddressSelectedHandler(val owner: CartViewModel) : (Address?, Address?) -> Unit {
    override fun invoke(oldAddress: Address?, newAddress: Address?) {
        owner.billingSection.apply {
            // Billing follows the new address only while unset or still equal to the old one, so a
            // separately chosen billing address is kept.
            if (this.billingAddress.value == null || this.billingAddress.value == oldAddress) {
                this.billingAddress.postValue(newAddress)
            }
            this.shippingAddress.postValue(newAddress)
        }
        owner.onAddressSelected(newAddress)
    }
}
