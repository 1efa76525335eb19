/*
 * Callback that ignores its first district and posts the second one's name to districtNameField,
 * or null when that district is null.
 */
package checkout

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.Address

class DistrictSelectedHandler(private val owner: AddressViewModel) : Lambda<Unit>(2), (Address.District?, Address.District?) -> Unit {
    override fun invoke(p1: Address.District?, p2: Address.District?) {
        owner.districtNameField.postValue(p2?.name)
    }

}
