package app.shop.cart

import androidx.biometric.p_2
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class AddAddressDismissAction(
    private val fragment: ShopAddAddressFragment
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        // Unlike close, this leaves the secure3DInfo observers in place.
        fragment.getEventsViewModel().dismissEvent.postValue(null)
        p_2.f(fragment).l()
    }
}
