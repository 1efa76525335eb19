/*
 * Models a shop category tree in which each category holds its child categories. The tree is
 * written to a Parcel depth-first, with each node's fields followed by a count of its children and
 * then each child in full.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShopCategory (
        @SerializedName("id") val id: Int,
        @SerializedName("parent_id") val parentId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("children") val children: List<ShopCategory>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeInt(id)
        writeInt(parentId)
        writeString(name)
        writeString(imageUrl)
        writeString(description)
        // The child count goes ahead of the children so the reader knows how many nested records
        // follow. For example, two leaf children are written as 2, then each child's fields
        // followed by 0.
        writeInt(children.size)
        children.forEach { it.writeToParcel(out, flags) }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ShopCategory> = object : Parcelable.Creator<ShopCategory> {

            override fun createFromParcel(parcel: Parcel): ShopCategory = with(parcel) {
                // Arguments are evaluated left to right, so the child count is read only after
                // description, matching the write order, and each child is rebuilt recursively.
                ShopCategory(readInt(), readInt(), readString()!!, readString(), readString(),
                        (0 until readInt()).map { CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<ShopCategory?> = arrayOfNulls(size)
        }

        /**
         * Fixed negative category ids, shared as compile-time constants.
         */
        const val ALL_ID = -1
        const val CUSTOMIZE_ID = -2
        const val PREMIUM_ONLY_ID = -3
    }
}
