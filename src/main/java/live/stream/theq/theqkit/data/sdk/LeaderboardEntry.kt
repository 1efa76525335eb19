/*
 * Carries one leaderboard row through an Android Parcel by writing and reading its three fields in
 * a fixed order.
 */
package live.stream.theq.theqkit.data.sdk

import android.os.Parcel
import android.os.Parcelable

data class LeaderboardEntry(
    val username: String,
    val profilePicUrl: String?,
    val score: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(profilePicUrl)
        parcel.writeInt(score)
    }

    class Creator : Parcelable.Creator<LeaderboardEntry> {
        override fun createFromParcel(source: Parcel): LeaderboardEntry {
            // Reads must match the writeToParcel order of username, picture URL, then score;
            // username is asserted non-null, while the URL may be null.
            return LeaderboardEntry(
                source.readString()!!,
                source.readString(),
                source.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<LeaderboardEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardEntry> = Creator()
    }

}
