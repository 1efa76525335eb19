/*
 * Holds one customization bundle of a product, parsed by Gson and passed on as a Parcelable.
 * writeToParcel and CREATOR use the same field order, and the font is embedded in the middle
 * through InscriptionFont's own parcel methods.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomizationBundle(
    @SerializedName("bundle_id")
    val bundleId: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("font")
    val font: InscriptionFont,
    @SerializedName("price")
    val price: Float,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomizationBundle> = object : Parcelable.Creator<CustomizationBundle> {
            // The font is read inline by InscriptionFont.CREATOR, so its data must sit between
            // productId and price, just as writeToParcel puts it. The !! throws if a string was
            // written as null.
            override fun createFromParcel(source: Parcel): CustomizationBundle = CustomizationBundle(
                source.readInt(), source.readString()!!, source.readInt(), InscriptionFont.CREATOR.createFromParcel(source),
                source.readFloat(), source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<CustomizationBundle?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeInt(bundleId)
            writeString(imageUrl)
            writeInt(productId)
            // Nested font data goes straight into this parcel, with no length prefix or null
            // marker, so font can never be null here.
            font.writeToParcel(this, flags)
            writeFloat(price)
            writeString(title)
            writeString(type)
        }
    }
}
