package se.velrivik.pitch.model.entities.response.shop

import android.content.Context
import ee.a_2
import se.velrivik.pitch.kbfc.R
import app.share.ShareExtras
import app.share.ShareItem

data class ReferralPurchase(val productImageUrl: String?) : ShareItem {
    @Transient
    override val isBranchObjectPremium = false
    override val objectId: String get() = deeplinkPath
    override val contentType: String get() = "SHOP_PRODUCT"
    override val deeplinkPath: String get() = contentType
    @Transient
    private var buo: a_2? = null

    override fun getLinkTextPrefix(context: Context): String {
        return ShareExtras.replaceExtras(context.getString(R.string.share_shop_order_description), getExtras(context))
    }

    // Built once and cached for later shares
    override fun getBranchUniversalObject(context: Context, contentIndexMode: a_2.b_2, localIndexMode: a_2.b_2): a_2 = buo ?: a_2().also {
        it.b = deeplinkPath
        it.c = "forzafc://$deeplinkPath"
        it.d = ShareExtras.replaceExtras(context.getString(R.string.share_shop_order_description), getExtras(context))
        productImageUrl?.let { imageUrl ->
            it.f = imageUrl
        }
        it.h = contentIndexMode
        it.k = localIndexMode
        // Every later call returns this cached object, so new context, contentIndexMode or
        // localIndexMode values passed afterwards are ignored.
        buo = it
    }
}
