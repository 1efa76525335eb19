/*
 * Posts the entered coupon code to the dialog view model's coupon event, then closes the dialog.
 */
package app.shop.cart

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCouponDialog

class CouponApplyCallback(
    private val couponDialog: ShopCouponDialog
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        couponDialog.couponViewModel.couponEvent.postValue(p1)
        couponDialog.dismiss()
    }
}
