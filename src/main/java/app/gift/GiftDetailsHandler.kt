/*
 * Gift-status success callback: clears loading, then posts fullName as recipientName along with
 * the derived GiftType.
 */
package app.gift

import app.gift.GiftActivationViewModel.GiftType
import se.velrivik.pitch.model.entities.billing.Gift
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftDetails

class GiftDetailsHandler(private val viewModel: GiftActivationViewModel) : Function1<GiftDetails, Unit> {

    override fun invoke(giftDetail: GiftDetails) {
        viewModel.isLoading.postValue(false)
        viewModel.recipientName.postValue(giftDetail.fullName)
        // isUsed is checked before duration, so a used yearly gift becomes UsedGift; any duration
        // other than YEAR counts as one month.
        val giftType = when {
            giftDetail.isUsed -> GiftType.UsedGift
            giftDetail.duration == Gift.Duration.YEAR -> GiftType.TwelveMonthGift
            else -> GiftType.OneMonthGift
        }

        viewModel.giftType.postValue(giftType)
    }
}
