/*
 * Describes one trivia game as fetched from the service and handed to the game screen as an Intent
 * extra; its parcel form writes four fields that the Creator reads back in the same order.
 */
package live.stream.theq.theqkit.data.sdk

import android.os.Parcel
import android.os.Parcelable

/**
 * A trivia game: its id, start time (epoch milliseconds), theme and whether it is running now.
 */
data class GameResponse(
    val id: String,
    val scheduled: Long,
    val theme: GameTheme?,
    val active: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(scheduled)
        dest.writeParcelable(theme, flags)
        // The boolean travels as an int, 1 for true and 0 for false, and is read back as true for
        // any non-zero value.
        dest.writeInt(if (active) 1 else 0)
    }

    class Creator : Parcelable.Creator<GameResponse> {
        override fun createFromParcel(source: Parcel) = GameResponse(
            source.readString()!!,
            source.readLong(),
            source.readParcelable(GameTheme::class.java.classLoader),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<GameResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameResponse> = Creator()
    }
}
