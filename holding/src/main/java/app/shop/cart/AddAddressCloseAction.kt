package app.shop.cart

import androidx.biometric.p_2
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class AddAddressCloseAction(
    private val fragment: ShopAddAddressFragment
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        // Stops observing secure3DInfo first, so later values never reach this fragment.
        fragment.addressViewModel.secure3DInfo.removeObservers(fragment)
        fragment.getEventsViewModel().closeEvent.postValue(null)
        p_2.f(fragment).l()
    }
}
