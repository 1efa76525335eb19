/*
 * Holds an inscription font parsed by Gson and passes it between Android components as a
 * Parcelable. The parcel holds the letters map, then name and numbers, then the font map. The
 * private parcel constructor reads these back in exactly that order, so it and writeToParcel must
 * change together.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class InscriptionFont(
    @field:JsonName(value = "letters")
    val letters: Map<String, String>,
    @field:JsonName(value = "name")
    val name: String,
    @field:JsonName(value = "numbers")
    val numbers: String,
    @field:JsonName(value = "number_positions")
    val font: Map<Int, NumberPlacement>
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        LinkedHashMap<String, String>().apply {
            // The count comes first, then alternating keys and values. LinkedHashMap keeps the
            // written order, and a null string in the parcel fails the !!.
            repeat(parcel.readInt()) { this[parcel.readString()!!] = parcel.readString()!! }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        LinkedHashMap<Int, NumberPlacement>().apply {
            // Each placement is read inline, matching writeToParcel, which writes the placement's
            // fields directly with no class header.
            repeat(parcel.readInt()) { this[parcel.readInt()] = NumberPlacement.CREATOR
                .createFromParcel(parcel) }
        }
    )

    /**
     * Not written to the parcel, so an instance recreated from one has it unset; not in the JSON either.
     */
    @Transient
    lateinit var bitmap: Bitmap
    /**
     * Replaces bitmap with a copy made by Bitmap.createBitmap. bitmap must be set first, or the
     * lateinit read throws.
     */
    fun getNumber() {
        bitmap = Bitmap.createBitmap(bitmap)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(letters.size)
        letters.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(name)
        parcel.writeString(numbers)
        parcel.writeInt(font.size)
        font.entries.forEach {
            parcel.writeInt(it.key)
            it.value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InscriptionFont> {
        override fun createFromParcel(parcel: Parcel): InscriptionFont {
            return InscriptionFont(parcel)
        }

        override fun newArray(size: Int): Array<InscriptionFont?> {
            return arrayOfNulls(size)
        }
    }
}
