/*
 * Purchase success callback: publishes the confirmation to the purchase view model's event, then
 * clears its loading flag.
 */
package app.gift

import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation

class PurchaseConfirmedHandler(private val viewModel: GiftPurchaseViewModel) : Function1<GiftPurchaseConfirmation, Unit> {

    override fun invoke(confirmation: GiftPurchaseConfirmation) {
        viewModel.purchaseConfirmation.postValue(confirmation)
        viewModel.isLoading.postValue(false)
    }
}
