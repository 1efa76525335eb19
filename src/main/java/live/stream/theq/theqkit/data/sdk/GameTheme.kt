/*
 * Holds the display name of a game's theme; GameResponse writes it as a nested Parcelable, and its
 * Creator rebuilds it from that single string, which may be null.
 */
package live.stream.theq.theqkit.data.sdk

import android.os.Parcel
import android.os.Parcelable

data class GameTheme(val displayName: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
    }

    class Creator : Parcelable.Creator<GameTheme> {
        override fun createFromParcel(source: Parcel) = GameTheme(source.readString())

        override fun newArray(size: Int): Array<GameTheme?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTheme> = Creator()
    }
}
