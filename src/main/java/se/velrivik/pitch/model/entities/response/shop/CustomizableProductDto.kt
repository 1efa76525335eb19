/*
 * Holds one shop product parsed by Gson from the snake_case JSON keys, passes it between Android
 * components as a Parcelable, and converts it to a ProductInfo. writeToParcel writes the fields in
 * a fixed order and CREATOR reads them back in exactly that order. Each nested list is written as
 * its length followed by each item's own parcel data, so the writer and the reader must always
 * change together.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomizableProductDto(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("back_image_url")
    val backImageUrl: String,
    @SerializedName("front_image_url")
    val frontImageUrl: String,
    @SerializedName("is_premium")
    val isPremium: Boolean,
    @SerializedName("list_price")
    val listPrice: Float,
    @SerializedName("sale_price")
    val salePrice: Float,
    @SerializedName("bundles")
    val bundles: List<CustomizationBundle>,
    @SerializedName("sizes")
    val sizes: List<ProductSize>,
    @SerializedName("type")
    val type: String
): Parcelable {
    /**
     * The ProductInfo gets the front image URL twice and receives the bundles; backImageUrl,
     * isPremium and type are not passed on.
     */
    fun toProductInfo(): ProductInfo {
        // Total stock over all sizes
        val stockQty = sizes.map { it.stockQty }.sum()
        // The value stockQty > 0 goes in beside the total, so sizes with stock 2 and 0 give true
        // and 2, and an empty sizes list gives false and 0.
        return ProductInfo(
            this.productId, name, "", name, salePrice, listPrice, "", 0.0f, "", "",
            false, false, false, stockQty > 0, stockQty,
            frontImageUrl, frontImageUrl, true, bundles
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomizableProductDto> = object : Parcelable.Creator<CustomizableProductDto> {
            // Reads values in writeToParcel's order. The !! throws if a string was written as
            // null, and the premium flag is true for any nonzero int.
            override fun createFromParcel(source: Parcel): CustomizableProductDto = CustomizableProductDto(
                source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!,
                source.readInt() != 0, source.readFloat(), source.readFloat(),
                ArrayList<CustomizationBundle>().apply {
                    // The count written before the items says how many bundles to read, and a
                    // count of 0 yields an empty list.
                    val size = source.readInt()
                    for (i in 0 until size) {
                        add(CustomizationBundle.CREATOR.createFromParcel(source))
                    }
                },
                ArrayList<ProductSize>().apply {
                    val size = source.readInt()
                    for (i in 0 until size) {
                        add(ProductSize.CREATOR.createFromParcel(source))
                    }
                },
                source.readString()!!
            )

            override fun newArray(size: Int): Array<CustomizableProductDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeInt(productId)
            writeString(name)
            writeString(backImageUrl)
            writeString(frontImageUrl)
            // Stored as 1 or 0 because the reader decodes it with readInt() != 0.
            writeInt((if (isPremium) 1 else 0).toInt())
            writeFloat(listPrice)
            writeFloat(salePrice)
            writeInt(bundles.size)
            for (bundle in bundles) {
                bundle.writeToParcel(this, flags)
            }
            writeInt(sizes.size)
            for (size in sizes) {
                size.writeToParcel(this, flags)
            }
            // Written last, after both lists, to match the last read in createFromParcel.
            writeString(type)
        }
    }
}
