package checkout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import se.velrivik.pitch.utils.AppComponentViewModel

class PromoViewModel(app: Application) : AppComponentViewModel(app) {
    val loading = ChatMessageState<Boolean>()
    val promoError = ChatMessageState<String>()
    val appliedPromo = ChatMessageState<String>()
    val count = ChatMessageState<Int>()
    /**
     * Only this field is a plain MutableLiveData. The others use ChatMessageState.
     */
    val message = MutableLiveData<String>()

    /**
     * Opens the coupon input with the cart's current code; applying or clearing it is the dialog
     * button's job (CouponDialogBinding: applyDiscountCode / clearDiscountCode).
     */
    fun applyPromoCode(code: String) {
        message.postValue(code)
    }
}
