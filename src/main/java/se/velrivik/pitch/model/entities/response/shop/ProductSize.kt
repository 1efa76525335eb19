/*
 * Holds one product size with its stock count and barcode, decoded by Gson and passed between
 * Android components as a Parcel, written and read field by field in the same order.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductSize(
  @SerializedName("id") val id: Int,
  @SerializedName("value") val value: String,
  @SerializedName("stock_qty") val stockQty: Int,
  @SerializedName("barcode") val barcode: String
): Parcelable{


  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(value)
    dest.writeInt(stockQty)
    dest.writeString(barcode)
  }

  override fun describeContents(): Int {
    return 0
  }


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductSize> = object : Parcelable.Creator<ProductSize> {

      // Reads id, value, stock and barcode back in write order; each !! throws if a string comes
      // back null.
      override fun createFromParcel(source: Parcel) = ProductSize(
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readString()!!
      )

      override fun newArray(size: Int): Array<ProductSize?> = arrayOfNulls(size)

    }
  }
}
