/*
 * Shares a purchased gift when it is clicked. A gift with an override link shares that link
 * straight away; any other gift goes through ShareHelper.createBranchLink, with a
 * ShareLinkCallback built from the same context and gift.
 */
package se.velrivik.pitch.ui.fragment.giftsubscription

import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails
import app.share.ShareHelper
import app.share.ShareLinkCallback

class PurchasedGiftClickHandler(private val fragment: PurchasedGiftsListFragment) :
    (PurchasedGiftDetails) -> Unit {

    override fun invoke(gift: PurchasedGiftDetails) {
        // requireContext throws if the fragment is not attached when the click arrives.
        val context = fragment.requireContext()
        val overrideLink = gift.overrideLink
        if (overrideLink == null) {
            ShareHelper.createBranchLink(context, gift, ShareLinkCallback(context, gift, null))
        } else {
            ShareHelper.shareLink(context, gift, null, overrideLink)
        }
    }

}
