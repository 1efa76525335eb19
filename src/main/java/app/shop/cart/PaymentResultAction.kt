/*
 * Handles the activity result returned from the 3D-Secure step of the cart purchase. On RESULT_OK
 * it reads the Purchase from the extras. If the Purchase is present, it marks purchasing and
 * subscribes a finalize request on the io scheduler. If it is missing, the error is logged and
 * reported as a payment error with no message. Result code 1 posts the returned error message, and
 * any other code is ignored.
 */
package app.shop.cart

import android.app.Activity
import checkout.PaymentFinalizationHandler
import checkout.PurchaseAnalyticsAction
import se.velrivik.pitch.model.entities.request.shop.FinalizePurchase3DRequest
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.BindingFragment2.ActivityResult
import se.velrivik.pitch.utils.logger
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PaymentResultAction(
    private val fragment: ShopCartFragment
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        when {
            result.resultCode == Activity.RESULT_OK -> {
                // A RESULT_OK that has no data, no extras or no purchase key also gives null here.
                val purchase = result.data?.extras?.getParcelable<Purchase>("purchase")
                val viewModel = fragment.cartViewModel
                if (purchase != null) {
                    // isPurchasing is set true before the finalize request is built.
                    viewModel.isPurchasing.postValue(true)
                    val repository = viewModel.shopRepository
                    val number = purchase.number
                    // By subscribeBy's positional order, the first handler receives errors and the
                    // second receives success or completion.
                    viewModel.addDisposable(
                        "finalize_payment_3d",
                        repository.api.finalize3DPurchase(FinalizePurchase3DRequest(number)).subscribeOn(Schedulers.io()).subscribeBy(
                            PaymentFinalizationHandler(viewModel, purchase),
                            PurchaseAnalyticsAction(viewModel, purchase)
                        )
                    )
                } else {
                    viewModel.logger().error.log("Purchase cannot be null on result of 3D-Secure")
                    viewModel.paymentError.postValue(null)
                }
            }
            // Result code 1 carries an error message from the 3D-Secure screen
            result.resultCode == 1 -> {
                val errorMessage = result.data?.extras?.getString("error_message")
                // The message is null when the extras or the key are absent.
                fragment.cartViewModel.paymentError.postValue(errorMessage)
            }
        }
    }
}
