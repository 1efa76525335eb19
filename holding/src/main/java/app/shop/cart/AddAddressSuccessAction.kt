package app.shop.cart

import androidx.biometric.p_2
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class AddAddressSuccessAction(
    private val fragment: ShopAddAddressFragment
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        // Posts the success event with a null payload before the p_2 call.
        fragment.getEventsViewModel().successEvent.postValue(null)
        p_2.f(fragment).l()
    }
}
