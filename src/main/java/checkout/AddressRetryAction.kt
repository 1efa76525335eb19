/*
 * Replays a captured address selection on the cart view model when invoked as a retry.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.Address

class AddressRetryAction(
    val owner: CartViewModel,
    val address: Address?
) : () -> Unit {
    override fun invoke() {
        owner.onAddressSelected(address)
    }
}
