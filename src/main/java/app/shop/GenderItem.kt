/*
 * A Parcelable pair of id and name. writeToParcel writes the id and then the name, and
 * createFromParcel reads them back in that same order, so both orders must change together. itemId
 * is a copy of id fixed at construction.
 */
package app.shop

import android.os.Parcel
import android.os.Parcelable

data class GenderItem(val id: Int, @JvmField val name: String) : Parcelable {

  /** The id as the selection rows compare it. */
  @JvmField val itemId: Int = id

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<GenderItem> = GenderItemCreator()

    private class GenderItemCreator : Parcelable.Creator<GenderItem> {
      override fun createFromParcel(parcel: Parcel): GenderItem {
        return GenderItem(
            id = parcel.readInt(),
            name = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<GenderItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
