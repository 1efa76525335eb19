/*
 * Holds one tier's title, description, icon, amount and progress counts, completion date and
 * rewards, as read by Gson and passed through Parcels. writeToParcel and CREATOR share one layout:
 * three strings, amount, a 0/1 date flag, progress, a reward count, then each reward. Equality
 * looks only at title and description, so two tiers with the same text but different progress
 * compare equal.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Tier(
    @SerializedName("title") val title: String="",
    @SerializedName("description") val description: String="",
    @SerializedName("icon") val icon: String="",
    @SerializedName("amount") private val amount: Int,
    @SerializedName("completed") val completed: Date?,
    @SerializedName("progress") private val progress: Int,
    @SerializedName("rewards") val rewards: List<Reward> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeInt(amount)
        // The flag lets the reader tell a missing date from any stored time, including zero.
        completed?.let {
            parcel.writeInt(1)
            parcel.writeLong(it.time)
        } ?: parcel.writeInt(0)
        parcel.writeInt(progress)
        // The count goes first so CREATOR knows how many rewards to read back; an empty list
        // writes just 0.
        parcel.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(parcel, flags) }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as Tier
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal tiers hash alike: 31 times the title's
     * hash plus the description's hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * amount and progress are private and exposed only as text, so an amount of 10 comes out as
     * "10".
     */
    fun getAmount(): String = amount.toString()
    fun getProgress(): String=progress.toString()

    /**
     * True exactly when a completion date was received from JSON or read back from a parcel.
     */
    val isCompleted get() = completed != null


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tier> = object : Parcelable.Creator<Tier> {
            override fun createFromParcel(parcel: Parcel): Tier {
                return Tier(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.let {
                        // The timestamp is only written when the completion date is present
                        val hit = parcel.readInt()
                        if (hit != 0) Date(parcel.readLong()) else null
                    },
                    parcel.readInt(),
                    ArrayList<Reward>().also {
                        // A count of 0 skips the loop and leaves the reward list empty.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            it.add(Reward.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Tier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
