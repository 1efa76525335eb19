/*
 * Makes a shop order into something that can be shared, through the ShareItem contract and a
 * Branch link object. The share text and the link title both come from the same localized string,
 * filled in by ShareExtras. The Branch object is built on the first request and then kept on the
 * instance.
 */
package se.velrivik.pitch.model.entities.response.shop

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import se.velrivik.pitch.kbfc.R
import app.share.ShareExtras
import app.share.ShareItem

data class ReferralPurchase(val productImageUrl: String?) : ShareItem {
    /**
     * Marked transient so that serializers which honour the JVM transient flag leave this field
     * out.
     */
    @Transient
    override val isBranchObjectPremium = false
    /**
     * objectId, deeplinkPath and contentType all resolve to the single literal "SHOP_PRODUCT", so
     * every ReferralPurchase links to the same path.
     */
    override val objectId: String get() = deeplinkPath
    override val contentType: String get() = "SHOP_PRODUCT"
    override val deeplinkPath: String get() = contentType
    @Transient
    private var buo: BranchUniversalObject? = null

    override fun getLinkTextPrefix(context: Context): String {
        return ShareExtras.replaceExtras(context.getString(R.string.share_shop_order_description), getExtras(context))
    }

    // Built once and cached for later shares
    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject = buo ?: BranchUniversalObject().also {
        it.setCanonicalIdentifier(deeplinkPath)
        it.setCanonicalUrl("forzafc://$deeplinkPath")
        it.setTitle(ShareExtras.replaceExtras(context.getString(R.string.share_shop_order_description), getExtras(context)))
        // An image is attached only when a product image URL is present.
        productImageUrl?.let { imageUrl ->
            it.setContentImageUrl(imageUrl)
        }
        it.setContentIndexingMode(contentIndexMode)
        it.setLocalIndexMode(localIndexMode)
        // Once cached, later calls return this object as it is and ignore the context and index
        // modes passed to them.
        buo = it
    }
}
