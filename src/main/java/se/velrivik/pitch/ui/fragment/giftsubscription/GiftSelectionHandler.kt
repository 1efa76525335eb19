/*
 * Posts each gift passed to this function object into the sheet view model's selectedGift value.
 */
package se.velrivik.pitch.ui.fragment.giftsubscription

import se.velrivik.pitch.model.entities.billing.Gift

class GiftSelectionHandler(private val sheet: SubscriptionShelfBottomSheet) : (Gift) -> Unit {

    override fun invoke(gift: Gift) {
        sheet.viewModel.selectedGift.postValue(gift)
    }

}
