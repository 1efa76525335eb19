/*
 * Tracks billing and shipping addresses and derives whether they match and whether shipping is
 * absent.
 */
package checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.ObservedMutableLiveData
import se.velrivik.pitch.utils.mapLiveData

class AddressState : CartSection {

    /**
     * Each address's callback compares its new value with the other's current value, so
     * isAddressComplete is true only when both are equal, including both null.
     */
    val billingAddress: ObservedMutableLiveData<Address?> = ObservedMutableLiveData<Address?>(null) { _, newAddress ->
        isAddressComplete.postValue(newAddress == shippingAddress.value)
    }
    val shippingAddress: ObservedMutableLiveData<Address?> = ObservedMutableLiveData<Address?>(null) { _, newAddress ->
        isAddressComplete.postValue(newAddress == billingAddress.value)
    }
    /**
     * Has no value until either address callback first posts.
     */
    val isAddressComplete = MutableLiveData<Boolean>()

    val isShippingAddressMissing: LiveData<Boolean> = shippingAddress.mapLiveData(NullAddressPredicate)
}
