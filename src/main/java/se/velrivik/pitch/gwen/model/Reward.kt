/*
 * Pairs a currency with an amount and carries both through a Parcel.
 */
package se.velrivik.pitch.gwen.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("currency") val currency: Currency,
    @SerializedName("amount") val amount: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Currency writes its own fields first and the amount follows, so the reader has to take
        // them in this order.
        currency.writeToParcel(parcel, flags)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = object : Parcelable.Creator<Reward> {
            override fun createFromParcel(parcel: Parcel): Reward {
                // Reads Currency through its own Creator before the Int, mirroring writeToParcel;
                // swapping the two reads would misread the stream.
                return Reward(
                    parcelableCreator<Currency>().createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Reward?> {
                return arrayOfNulls(size)
            }
        }
    }
}
