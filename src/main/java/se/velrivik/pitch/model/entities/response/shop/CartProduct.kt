/*
 * Models one shopping-cart line as parsed from JSON through Gson's SerializedName (imported here
 * as JsonName), holding prices, totals, stock and flags. It derives an outlet flag and an
 * analytics Bundle from those fields and implements Parcelable by hand so it can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, and each nullable field is preceded by an int presence marker.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import se.velrivik.pitch.utils.FlavorConfig

data class CartProduct(
        @JsonName("cart_item_id")
        val cartItemId: Int,
        @JsonName("id")
        val id: Int,
        @JsonName("quantity")
        val quantity: Int,
        @JsonName("category_id")
        val categoryId: Int,
        @JsonName("category_name")
        val categoryName: String,
        @JsonName("brand_id")
        val brandId: Int,
        @JsonName("brand")
        val brand: String,
        @JsonName("name")
        val name: String,
        @JsonName("code")
        val code: String,
        @JsonName("small_image_url")
        val smallImageUrl: String,
        @JsonName("medium_image_url")
        val mediumImageUrl: String,
        @JsonName("first_price")
        val firstPrice: Float,
        @JsonName("first_price_total")
        val firstPriceTotal: Float,
        @JsonName("sale_price")
        val salePrice: Float,
        @JsonName("discount")
        val discount: Float,
        @JsonName("discount_rate")
        val discountRate: Float,
        @JsonName("brut_total")
        val brutTotal: Float,
        @JsonName("tax_total")
        val tax_total: Float,
        @JsonName("size")
        val size: ProductSize?,
        @JsonName("stock_qty")
        val stockQty: Int?,
        @JsonName("total")
        val total: Float,
        @JsonName("net_total")
        val netTotal: Float,
        @JsonName("has_stock")
        val hasStock: Boolean,
        @JsonName("is_premium")
        val isPremium: Boolean,
        @JsonName("is_customizable")
        val isCustomizable: Boolean
) : Parcelable {

    // True only when the item is not premium, is sold below its first price, and netTotal exactly
    // equals total, compared as floats; for example, firstPrice 100, salePrice 80, total 80 and
    // netTotal 80 give true, while netTotal 75 gives false.
    val isOutlet: Boolean
        get() = !isPremium && salePrice < firstPrice && netTotal == total

    val showPremiumPrice: Boolean
        get() = isPremium

    val analyticsParams: Bundle
        get() = Bundle().apply {
            putString("item_id", id.toString())
            putString("item_name", name)
            // Going through the string keeps the digits as printed, so 19.9f becomes 19.9 instead
            // of the 19.899999618530273 that a direct widening to Double would give.
            putDouble("price", firstPrice.toString().toDouble())
            putInt("quantity", quantity)
            putString("item_category", categoryName)
            // Stores null for item_variant when the line has no size.
            putString("item_variant", this@CartProduct.size?.value)
            // The currency comes from the app-wide flavor config, not from the product data.
            putString("currency", FlavorConfig.config.currency)
        }

    // Returns 0 because no file descriptors are written.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(cartItemId)
        writeInt(id)
        writeInt(quantity)
        writeInt(categoryId)
        writeString(categoryName)
        writeInt(brandId)
        writeString(brand)
        writeString(name)
        writeString(code)
        writeString(smallImageUrl)
        writeString(mediumImageUrl)
        writeFloat(firstPrice)
        writeFloat(firstPriceTotal)
        writeFloat(salePrice)
        writeFloat(discount)
        writeFloat(discountRate)
        writeFloat(brutTotal)
        writeFloat(tax_total)
        // Writes 0 for an absent size, or writes 1 followed by the size's own parcel data;
        // createFromParcel reads the marker first to decide whether to read a ProductSize.
        if (size == null) {
            writeInt(0)
        } else {
            writeInt(1)
            size.writeToParcel(this, flags)
        }
        // Uses the same 0/1 marker scheme, so a present stock quantity takes two ints in the
        // parcel.
        if (stockQty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stockQty)
        }
        writeFloat(total)
        writeFloat(netTotal)
        // Booleans are stored as 1 or 0 and read back with != 0.
        writeInt(if (hasStock) 1 else 0)
        writeInt(if (isPremium) 1 else 0)
        writeInt(if (isCustomizable) 1 else 0)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<CartProduct> = object : Parcelable.Creator<CartProduct> {
            // Arguments are read in constructor parameter order, which matches the write order
            // above; the non-null asserts rely on every String property having been written as
            // non-null.
            override fun createFromParcel(source: Parcel): CartProduct = CartProduct(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readFloat(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readFloat(),
                    if (source.readInt() == 0) null else ProductSize.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0
            )

            // Used by Parcel to build typed arrays when it reads lists of CartProduct.
            override fun newArray(size: Int): Array<CartProduct?> = arrayOfNulls(size)
        }
    }
}
