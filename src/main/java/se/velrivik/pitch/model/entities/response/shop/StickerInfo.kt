/*
 * Holds one shop sticker product, read from JSON by Gson and passed between Android components as
 * a Parcelable. writeToParcel and CREATOR must handle the six fields in the same order and with
 * the same types.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StickerInfo(
    @SerializedName("bundle_id")
    val bundleId: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("price")
    val price: Float,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerInfo> {
            // Reads the fields back in the order writeToParcel wrote them: two ints, a string, a
            // float, then two strings. The !! calls throw if a string slot holds null, which
            // writeToParcel never writes for these non-null fields.
            override fun createFromParcel(parcel: Parcel) = StickerInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<StickerInfo>(size)
        }

        /**
         * Builds count placeholder stickers where bundleId and productId both equal the index,
         * with a fixed price of 14 and empty image URL and type. For count 3 this gives titles
         * "Sticker - 0" to "Sticker - 2".
         */
        fun getDummyList(count: Int): List<StickerInfo> =
            List(count) { i ->
                StickerInfo(
                    bundleId = i,
                    productId = i,
                    imageUrl = "",
                    price = 14f,
                    title = "Sticker - $i",
                    type = ""
                )
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bundleId)
        out.writeInt(productId)
        out.writeString(imageUrl)
        out.writeFloat(price)
        out.writeString(title)
        out.writeString(type)
    }
}
