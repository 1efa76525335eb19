package se.velrivik.pitch.viewmodel.shop.cart

import androidx.lifecycle.MutableLiveData
import checkout.CartSection

/**
 * The totals section of the cart, as the backend computed them for the current cart state
 * (CartViewModel.updateTotals writes them).
 */
class TotalDetails : CartSection {
    val couponCode = MutableLiveData<String?>()
    val withPremiumCode = MutableLiveData(false)
    val subtotalWithDiscount = MutableLiveData<Float?>()
    val couponDiscountTotal = MutableLiveData<Float?>()
    val premiumDiscountTotal = MutableLiveData<Float?>()
    val shippingTotal = MutableLiveData<Float?>()
    val netTotal = MutableLiveData<Float?>()
}
