package se.velrivik.pitch.model.entities.response.shop

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import qc.b_2
import qh.m_2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.NavigationUtils
import app.share.ShareExtraKey
import app.share.ShareExtras
import app.share.ShareItem

data class Product(@b_2("id") val id: Int,
                   @b_2("name") val name: String,
                   @b_2("description") val description: String,
                   @b_2("long_description") val longDescription: String,
                   @b_2("description2") val description2: String,
                   @b_2("brand_id") val brandId: Int,
                   @b_2("brand") val brand: String,
                   @b_2("code") val code: String,
                   @b_2("rating") val rating: Float,
                   @b_2("sale_price") val salePrice: Float,
                   @b_2("list_price") val listPrice: Float,
                   @b_2("currency") val currency: String,
                   @b_2("discount_rate") val discountRate: Float,
                   @b_2("unit") val unit: String,
                   @b_2("is_shipment_free") val isShipmentFree: Boolean,
                   @b_2("url") val url: String,
                   @b_2("is_new") val isNew: Boolean,
                   @b_2("is_premium") val isPremium: Boolean,
                   @b_2("is_special_premium") val isSpecialPremium: Boolean,
                   @b_2("stock_qty") val stockQty: Int,
                   @b_2("images") val images: List<ProductImage>,
                   @b_2("sizes") val sizes: List<ProductSize>,
                   @b_2("is_customizable") val isCustomizable: Boolean) : Parcelable, ShareItem {

    @Transient
    private var buo: ee.a_2? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product {

                // Reads fields in exactly the order writeToParcel writes them, so adding or moving
                // a field means changing both. Booleans come back from ints, where any non-zero
                // value is true.
                return Product(source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!,
                        source.readString()!!, source.readInt(), source.readString()!!, source.readString()!!, source.readFloat(),
                        source.readFloat(), source.readFloat(), source.readString()!!, source.readFloat(), source.readString()!!,
                        source.readInt() != 0, source.readString()!!, source.readInt() != 0, source.readInt() != 0,
                        source.readInt() != 0, source.readInt(),
                        (1..source.readInt()).map { ProductImage.CREATOR.createFromParcel(source) },
                        (1..source.readInt()).map { ProductSize.CREATOR.createFromParcel(source) },
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(longDescription)
        out.writeString(description2)
        out.writeInt(brandId)
        out.writeString(brand)
        out.writeString(code)
        out.writeFloat(rating)
        out.writeFloat(salePrice)
        out.writeFloat(listPrice)
        out.writeString(currency)
        out.writeFloat(discountRate)
        out.writeString(unit)
        out.writeInt(if (isShipmentFree) 1 else 0)
        out.writeString(url)
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(if (isPremium) 1 else 0)
        out.writeInt(if (isSpecialPremium) 1 else 0)
        out.writeInt(stockQty)
        // Size is written first so the reader knows how many items follow.
        out.writeInt(images.size)
        images.forEach { it.writeToParcel(out, flags) }
        out.writeInt(sizes.size)
        sizes.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isCustomizable) 1 else 0)
    }

    override fun getContentType(): String = "SHOP_PRODUCT"

    /**
     * A new Bundle is built on every read. Currency comes from the flavor's shop config, not from
     * the currency field, and the price sent is listPrice, not salePrice.
     */
    val analyticsParams: Bundle
        get() {
            val args = Bundle()
            args.putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            args.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            args.putString(FirebaseAnalytics.Param.CURRENCY, KbfcFlavorConfig.shopConfig().currencyCode())
            args.putDouble(FirebaseAnalytics.Param.PRICE, NavigationUtils.toDouble(listPrice))
            return args
        }

    /**
     * Once buo is set, later calls return that object unchanged, whatever context or index modes
     * they pass.
     */
    override fun getBranchUniversalObject(context: Context, contentIndexMode: ee.a_2.b_2, localIndexMode: ee.a_2.b_2): ee.a_2 {
        // Built on first use and cached in buo
        return buo ?: ee.a_2()
                .let {
                    it.b = getDeeplinkPath()
                    it.c = "exampleapp://" + getDeeplinkPath()
                    it.d = name

                    // The image URL is set only when m_2.O returns non-null. Otherwise it is left
                    // unset.
                    m_2.O(images)?.let { image ->
                        it.f = image.mediumImageUrl
                    }
                    it.e = ShareExtras.replaceExtras(context.getString(R.string.share_product_description), getExtras(context))
                    it.h = contentIndexMode
                    it.k = localIndexMode
                    buo = it
                    it
                }
    }

    override fun getDeeplinkPath(): String = "${getContentType()}/$id"

    override fun getObjectId(): String = id.toString()

    override fun getLinkTextPrefix(context: Context): String = ShareExtras.replaceExtras(
            context.getString(R.string.share_product_link_text),
            getExtras(context))

    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String> =
            super.getExtras(context).also {
                // Overwrites any TITLE that super put in the map.
                it[ShareExtraKey.TITLE] = name
            }

    /**
     * Premium products never show the outlet price, so at most one of this and showPremiumPrice is
     * true. Sale 20 against list 25 shows it.
     */
    val showOutletPrice: Boolean
        get() = !isPremium && salePrice < listPrice

    val showPremiumPrice: Boolean
        get() = isPremium

    /**
     * Always false, even when isPremium is true.
     */
    override val isBranchObjectPremium: Boolean
        get() = false
}
