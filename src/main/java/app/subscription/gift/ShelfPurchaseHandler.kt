/*
 * Works as the callback for a finished gift purchase from the subscription shelf sheet. invoke
 * forwards the confirmation to navigate, which opens the success screen with that confirmation as
 * its argument.
 */
package app.subscription.gift

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation
import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionShelfBottomSheet
import se.velrivik.pitch.utils.navigateTo

class ShelfPurchaseHandler(val sheet: SubscriptionShelfBottomSheet) : (GiftPurchaseConfirmation) -> Unit {
  override fun invoke(giftPurchaseConfirmation: GiftPurchaseConfirmation) {
    navigate(sheet, giftPurchaseConfirmation)
  }

  private fun navigate(sheet: SubscriptionShelfBottomSheet, giftPurchaseConfirmation: GiftPurchaseConfirmation) {
    // The sheet may already be detached when the purchase result arrives
    if (sheet.activity == null) return
    // with(sheet) makes findNavController look up the controller from the sheet.
    with(sheet) {
      findNavController().navigateTo(
        SubscriptionGiftSuccessAction(giftPurchaseConfirmation)
      )
    }
  }
}
