/*
 * Describes one objective that Gson reads from JSON and that can travel through an Android Parcel
 * using the hand-written writeToParcel and CREATOR. The two must stay in step, because CREATOR
 * reads the six fields back in exactly the order writeToParcel writes them.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Objective(
    @SerializedName("action") val action: String,
    @SerializedName("modifiers") val modifiers: List<String>,
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: Int,
    @SerializedName("completed") val completed: Int,
    @SerializedName("cta") val cta: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeStringList(modifiers)
        parcel.writeString(title)
        parcel.writeInt(amount)
        parcel.writeInt(completed)
        parcel.writeString(cta)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True once completed reaches or passes amount, so with amount 5 a completed of 5 or 7 gives
     * true and 4 gives false.
     */
    val isObjCompleted: Boolean get() = completed >= amount

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Objective> = object : Parcelable.Creator<Objective> {
            // The !! assertions hold only for a parcel filled by writeToParcel, which writes the
            // non-null strings and list of a built Objective.
            override fun createFromParcel(parcel: Parcel): Objective {
                return Objective(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Objective?> {
                return arrayOfNulls(size)
            }
        }
    }
}
