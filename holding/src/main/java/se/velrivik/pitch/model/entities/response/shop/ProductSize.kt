package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import qc.b_2

data class ProductSize(
  @b_2("id") val id: Int,
  @b_2("value") val value: String,
  @b_2("stock_qty") val stockQty: Int,
  @b_2("barcode") val barcode: String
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

      // Reads id, value, stockQty and barcode in writeToParcel's order. A null string fails the !!
      // check.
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
