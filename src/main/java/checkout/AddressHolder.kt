/*
 * Holds one selected address as observable data that reports each change to the callback given at
 * construction.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.ObservedMutableLiveData

class AddressHolder(
    onChanged: (Address?, Address?) -> Unit
) : CartSection {

    val address: ObservedMutableLiveData<Address?> = ObservedMutableLiveData(null, onChanged)
}
