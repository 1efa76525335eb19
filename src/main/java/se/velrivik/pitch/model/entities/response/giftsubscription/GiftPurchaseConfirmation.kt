/*
 * Pairs the server's gift transaction details with a purchase token, carries both across a Parcel
 * and acts as a ShareItem for sending the gift. The transaction id drives the content type, the
 * deeplink path and the object id, and these feed the Branch object that getBranchUniversalObject
 * builds once and then caches.
 */
package se.velrivik.pitch.model.entities.response.giftsubscription

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import se.velrivik.pitch.kbfc.R
import app.share.ShareExtras
import app.share.ShareItem

data class GiftPurchaseConfirmation(
    val transactionDetails: GiftTransactionDetails,
    val purchaseToken: String
) : Parcelable, ShareItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The nested details go into the same parcel first, so CREATOR reads them with
            // GiftTransactionDetails.CREATOR before it reads the token.
            transactionDetails.writeToParcel(out, flags)
            writeString(purchaseToken)
        }
    }

    // Built on first request and reused afterwards
    @Transient
    private var buo: BranchUniversalObject? = null

    /**
     * A transaction id of g1 gives ESPRESSO/g1, which is also used as the deeplink path.
     */
    override val contentType: String
        get() = "ESPRESSO/${transactionDetails.id}"

    override val deeplinkPath: String
        get() = contentType

    override val objectId: String
        get() = transactionDetails.id

    /**
     * Fills the placeholders in the share message resource with the values from getExtras.
     */
    override fun getLinkTextPrefix(context: Context) =
        ShareExtras.replaceExtras(context.getString(R.string.subscription_gift_share_message), getExtras(context))

    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject =
        buo ?: BranchUniversalObject().also {
            it.setCanonicalIdentifier(deeplinkPath)
            it.setCanonicalUrl("forzafc://$deeplinkPath")
            it.setContentDescription(ShareExtras.replaceExtras(context.getString(R.string.subscription_gift_share_message), getExtras(context)))
            it.setContentIndexingMode(contentIndexMode)
            it.setLocalIndexMode(localIndexMode)
        }.also { newBuo ->
            buo = newBuo
        }

    @Transient override val isBranchObjectPremium: Boolean = false
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GiftPurchaseConfirmation> = object : Parcelable.Creator<GiftPurchaseConfirmation> {
            override fun createFromParcel(parcel: Parcel) = GiftPurchaseConfirmation(
                transactionDetails = GiftTransactionDetails.CREATOR.createFromParcel(parcel),
                purchaseToken = parcel.readString()
            )

            override fun newArray(size: Int): Array<GiftPurchaseConfirmation?> = arrayOfNulls(size)
        }
    }
}
