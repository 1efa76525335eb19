/*
 * Holds a shopping-cart snapshot whose properties Gson fills from the JSON keys named in each
 * annotation, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in exactly that
 * order, so the two must always change together. Nullable floats are written as a 1 or 0 presence
 * flag, followed by the value only when the flag is 1. Products are written as a count, followed
 * by each CartProduct's own parcel form.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartState(
    @SerializedName("id") val id: Int,
    @SerializedName("currency") val currency: String?,
    @SerializedName("subtotal") val subtotal: Float,
    @SerializedName("subtotal_with_discount") val subtotalWithDiscount: Float?,
    @SerializedName("discount_total") val discountTotal: Float,
    @SerializedName("tax_total") val taxTotal: Float,
    @SerializedName("shipping_total") val shippingTotal: Float,
    @SerializedName("shipping_tax_total") val shippingTaxTotal: Float,
    @SerializedName("total") val total: Float,
    @SerializedName("net_total") val netTotal: Float,
    @SerializedName("coupon_code") val couponCode: String?,
    @SerializedName("with_premium_code") val withPremiumCode: Boolean,
    @SerializedName("products") val products: List<CartProduct>,
    @SerializedName("outlet_discount_total") val outletDiscountTotal: Float?,
    @SerializedName("coupon_discount_total") val couponDiscountTotal: Float?,
    @SerializedName("premium_discount_total") val premiumDiscountTotal: Float?,
    @SerializedName("expected_premium_price") val expectedPremiumPrice: Float?
) : Parcelable {

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents() =
        0

    /**
     * The order of writes here sets the parcel layout; it does not follow the constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(currency)
        parcel.writeFloat(subtotal)
        // This is the presence-flag pattern. A null value writes the single int 0, while 12.5
        // writes 1 and then 12.5, so the reader knows whether a float follows.
        if (subtotalWithDiscount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(subtotalWithDiscount)
        } else parcel.writeInt(0)
        parcel.writeFloat(discountTotal)
        parcel.writeFloat(taxTotal)
        parcel.writeFloat(shippingTotal)
        parcel.writeFloat(shippingTaxTotal)
        parcel.writeFloat(total)
        parcel.writeFloat(netTotal)
        parcel.writeString(couponCode)
        // The boolean is stored as an int, 1 for true and 0 for false, and is read back as != 0.
        parcel.writeInt(if (withPremiumCode) 1 else 0)
        // The size goes first so the reader knows how many products to read; an empty list writes
        // just 0.
        parcel.writeInt(products.size)
        // Each product writes inline into the same parcel, so CartProduct.CREATOR must consume
        // exactly what its writeToParcel produces, or every field after the list would be misread.
        products.forEach { it.writeToParcel(parcel, flags) }
        if (outletDiscountTotal != null) {
            parcel.writeInt(1)
            parcel.writeFloat(outletDiscountTotal)
        } else parcel.writeInt(0)
        if (couponDiscountTotal != null) {
            parcel.writeInt(1)
            parcel.writeFloat(couponDiscountTotal)
        } else parcel.writeInt(0)
        if (premiumDiscountTotal != null) {
            parcel.writeInt(1)
            parcel.writeFloat(premiumDiscountTotal)
        } else parcel.writeInt(0)
        if (expectedPremiumPrice != null) {
            parcel.writeInt(1)
            parcel.writeFloat(expectedPremiumPrice)
        } else parcel.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartState> = object : Parcelable.Creator<CartState> {
            override fun createFromParcel(parcel: Parcel): CartState {
                // Reads mirror the writes one for one; swapping any two would shift every later
                // value.
                val id = parcel.readInt()
                val currency = parcel.readString()
                val subtotal = parcel.readFloat()
                // Any nonzero flag counts as present, and only then is a float consumed.
                val subtotalWithDiscount = if (parcel.readInt() != 0) parcel.readFloat() else null
                val discountTotal = parcel.readFloat()
                val taxTotal = parcel.readFloat()
                val shippingTotal = parcel.readFloat()
                val shippingTaxTotal = parcel.readFloat()
                val total = parcel.readFloat()
                val netTotal = parcel.readFloat()
                val couponCode = parcel.readString()
                val withPremiumCode = parcel.readInt() != 0
                val productsSize = parcel.readInt()
                // The list is given the read count as its initial capacity.
                val products = ArrayList<CartProduct>(productsSize)
                for (i in 0 until productsSize) {
                    products.add(CartProduct.CREATOR.createFromParcel(parcel))
                }
                // These four optional totals come after the product list, matching where
                // writeToParcel puts them.
                val outletDiscountTotal = if (parcel.readInt() != 0) parcel.readFloat() else null
                val couponDiscountTotal = if (parcel.readInt() != 0) parcel.readFloat() else null
                val premiumDiscountTotal = if (parcel.readInt() != 0) parcel.readFloat() else null
                val expectedPremiumPrice = if (parcel.readInt() != 0) parcel.readFloat() else null
                return CartState(
                    id,
                    currency,
                    subtotal,
                    subtotalWithDiscount,
                    discountTotal,
                    taxTotal,
                    shippingTotal,
                    shippingTaxTotal,
                    total,
                    netTotal,
                    couponCode,
                    withPremiumCode,
                    products,
                    outletDiscountTotal,
                    couponDiscountTotal,
                    premiumDiscountTotal,
                    expectedPremiumPrice
                )
            }

            // Supplies an empty typed array for Parcelable arrays of this class.
            override fun newArray(size: Int): Array<CartState?> =
                arrayOfNulls(size)
        }
    }
}
