/*
 * Product holds one shop item that Gson builds from JSON through the SerializedName keys. It is
 * passed between Android components as a Parcelable, and shared as a Branch link through
 * ShareItem. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order. analyticsParams turns the item into a Firebase Analytics bundle. getBranchUniversalObject
 * builds its share object from deeplinkPath and getExtras, and keeps it in buo for later calls.
 */
package se.velrivik.pitch.model.entities.response.shop

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.KbfcFlavorConfig
import app.share.ShareExtraKey
import app.share.ShareExtras
import app.share.ShareItem

data class Product(@SerializedName("id") val id: Int,
                   @SerializedName("name") val name: String,
                   @SerializedName("description") val description: String,
                   @SerializedName("long_description") val longDescription: String,
                   @SerializedName("description2") val description2: String,
                   @SerializedName("brand_id") val brandId: Int,
                   @SerializedName("brand") val brand: String,
                   @SerializedName("code") val code: String,
                   @SerializedName("rating") val rating: Float,
                   @SerializedName("sale_price") val salePrice: Float,
                   @SerializedName("list_price") val listPrice: Float,
                   @SerializedName("currency") val currency: String,
                   @SerializedName("discount_rate") val discountRate: Float,
                   @SerializedName("unit") val unit: String,
                   @SerializedName("is_shipment_free") val isShipmentFree: Boolean,
                   @SerializedName("url") val url: String,
                   @SerializedName("is_new") val isNew: Boolean,
                   @SerializedName("is_premium") val isPremium: Boolean,
                   @SerializedName("is_special_premium") val isSpecialPremium: Boolean,
                   @SerializedName("stock_qty") val stockQty: Int,
                   @SerializedName("images") val images: List<ProductImage>,
                   @SerializedName("sizes") val sizes: List<ProductSize>,
                   @SerializedName("is_customizable") val isCustomizable: Boolean) : Parcelable, ShareItem {

    // Gson skips transient fields, and writeToParcel never writes buo. A Product rebuilt from JSON
    // or from a Parcel therefore starts with null and builds its share object again. Because buo
    // sits in the class body, it is not part of the data class equals, hashCode or copy.
    @Transient
    private var buo: BranchUniversalObject? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product {

                // Each value is read in the order writeToParcel wrote it, and any int other than 0
                // becomes true. A null string makes the !! throw. For each list a count comes
                // first, and each element is then read one after another. A count of 0 gives the
                // empty range 1..0, so the list is empty. A count of 3 gives 1..3, so three
                // elements are read.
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
        // Without this count prefix, createFromParcel could not tell where the image entries end
        // and the size entries begin.
        out.writeInt(images.size)
        images.forEach { it.writeToParcel(out, flags) }
        out.writeInt(sizes.size)
        sizes.forEach { it.writeToParcel(out, flags) }
        // This is the last value written, so the read in createFromParcel must also come last.
        out.writeInt(if (isCustomizable) 1 else 0)
    }

    // deeplinkPath uses this value as its first path segment.
    override val contentType: String get() = "SHOP_PRODUCT"

    val analyticsParams: Bundle
        get() {
            val args = Bundle()
            args.putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            args.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            // The currency comes from KbfcFlavorConfig, not from this product's own currency
            // field.
            args.putString(FirebaseAnalytics.Param.CURRENCY, KbfcFlavorConfig.shopConfig().currencyCode())
            // The value goes through its string form so the double keeps the float's short decimal
            // text. For example, 19.9f becomes 19.9 instead of 19.899999618530273.
            args.putDouble(FirebaseAnalytics.Param.PRICE, listPrice.toString().toDouble())
            return args
        }

    // After the first call, later calls return the cached object unchanged, even if they pass
    // another context or other index modes.
    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject {
        // Built on first use and cached in buo
        return buo ?: BranchUniversalObject()
                .let {
                    it.setCanonicalIdentifier(deeplinkPath)
                    it.setCanonicalUrl("exampleapp://" + deeplinkPath)
                    it.setTitle(name)

                    // The image URL is set only when there is a first image. Otherwise it is left
                    // unset.
                    images.firstOrNull()?.let { image ->
                        it.setContentImageUrl(image.mediumImageUrl)
                    }
                    // Placeholders in the resource text are filled from getExtras, which includes
                    // TITLE set to the product name.
                    it.setContentDescription(ShareExtras.replaceExtras(context.getString(R.string.share_product_description), getExtras(context)))
                    it.setContentIndexingMode(contentIndexMode)
                    it.setLocalIndexMode(localIndexMode)
                    buo = it
                    it
                }
    }

    override val deeplinkPath: String get() = "${contentType}/$id"

    override val objectId: String get() = id.toString()

    override fun getLinkTextPrefix(context: Context): String = ShareExtras.replaceExtras(
            context.getString(R.string.share_product_link_text),
            getExtras(context))

    // This starts from the ShareItem extras and then sets TITLE to name, which replaces any TITLE
    // already there.
    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> =
            super.getExtras(context).also {
                it[ShareExtraKey.TITLE] = name
            }

    // This is true only for a product that is not premium and has a sale price below its list
    // price. For example, sale 80 and list 100 on a product that is not premium gives true. A
    // premium product never gets true here, because showPremiumPrice handles it.
    val showOutletPrice: Boolean
        get() = !isPremium && salePrice < listPrice

    val showPremiumPrice: Boolean
        get() = isPremium

    // This is false for every product, whatever the value of isPremium or isSpecialPremium.
    override val isBranchObjectPremium: Boolean
        get() = false
}
