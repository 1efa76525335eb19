/*
 * Carries one shop product image decoded by Gson, with URLs at several sizes and a default flag,
 * and lets it travel between Android components as a Parcel. The writer and CREATOR must handle
 * the same five fields in the same order, since a Parcel stores no field names.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductImage(
  @SerializedName("url") val url: String,
  @SerializedName("large_image_url") val largeImageUrl: String,
  @SerializedName("medium_image_url") val mediumImageUrl: String,
  @SerializedName("small_image_url") val smallImageUrl: String,
  @SerializedName("is_default") val isDefault: Boolean
): Parcelable {


  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(url)
    dest.writeString(largeImageUrl)
    dest.writeString(mediumImageUrl)
    dest.writeString(smallImageUrl)
    // The flag is stored as 1 or 0 and read back as true for any nonzero int.
    dest.writeInt((if(isDefault) 1 else 0))
  }

  override fun describeContents(): Int {
    return 0
  }


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductImage> = object : Parcelable.Creator<ProductImage> {

      override fun createFromParcel(source: Parcel) = ProductImage(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0
      )

      override fun newArray(size: Int): Array<ProductImage?> = arrayOfNulls(size)

    }
  }
}
