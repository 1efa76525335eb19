/*
 * Holds a user's gamification result: a rank fraction, XP gained and an optional multiplier. It
 * passes through a Parcel, with the constructor reading fields in the same order writeToParcel
 * writes them. Two getters turn the raw values into display values.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserGamificationInfo(
        @SerializedName("better_than")
        val betterThan: Double,
        @SerializedName("xp_gained")
        val xpGained: Int,
        @SerializedName("multiplier")
        val multiplier: Int?
) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserGamificationInfo> = object : Parcelable.Creator<UserGamificationInfo> {
                override fun createFromParcel(source: Parcel): UserGamificationInfo = UserGamificationInfo(source)
                override fun newArray(size: Int): Array<UserGamificationInfo?> = arrayOfNulls(size)
            }
        }

        /**
         * Reading the flag Int first is needed: a 0 means no multiplier was written, so no further
         * Int is read.
         */
        private constructor(source: Parcel) : this(
                source.readDouble(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                        writeDouble(betterThan)
                        writeInt(xpGained)
                        // A leading 0 or 1 flag records whether multiplier is null, since
                        // Parcel.writeInt cannot hold null.
                        if (multiplier == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt(multiplier)
                        }
                }
        }

        /**
         * Truncates rather than rounds, so a betterThan of 0.873 gives 87.
         */
        val percentage get() = (betterThan * 100).toInt()
        /**
         * A multiplier of 3 gives "x3". A null multiplier, or one of 1 or less, gives no label.
         */
        val multiplierLabel get() = if (multiplier != null && multiplier > 1) {
            "x$multiplier"
        } else null
}
