/*
 * Holds one player as parsed from a JSON response, and moves between Android components as a
 * Parcelable. Stored properties map straight to JSON keys, while computed properties give display
 * names, an image URL, a card total and an age in years. getValue and getProgressValue pick one
 * statistic for a PlayersOrder, and getOrderString turns that number into display text with its
 * unit. writeToParcel and CREATOR must handle the fields in exactly the same order. Each nullable
 * enum and the region is preceded by a 0/1 presence flag.
 */
package se.velrivik.pitch.model.entities.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.concurrent.TimeUnit
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.model.entities.request.PlayersOrder

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * private first-name field.
 */
data class Player(
        @SerializedName("name") val mName: String?,
        @SerializedName("birthday") val birthday: Date?,
        @SerializedName("team_type") val teamType: TeamType? = null,
        @SerializedName("assists") val assists: Int,
        @SerializedName("double_yellows") val doubleYellowCards: Int,
        @SerializedName("yellows") val yellowCards: Int,
        @SerializedName("external_id") val externalId: Long,
        @SerializedName("first_name") private val mFirstName: String?,
        @SerializedName("gender") val gender: Gender? = null,
        @SerializedName("goals") val goals: Int,
        @SerializedName("height") val height: Float,
        @SerializedName("id") val id: Long,
        @SerializedName("inserted_at") val insertedAt: Date?,
        @SerializedName("last_name") val mLastName: String?,
        @SerializedName("lineup") val lineup: Lineup? = null,
        @SerializedName("lineup_order") val lineupOrder: Int,
        @SerializedName("lineup_shirt_number") val lineupShirtNumber: Int,
        @SerializedName("matches") val matches: Int,
        @SerializedName("matches_starting") val matchesStarting: Int,
        @SerializedName("minutes_played") val minutesPlayed: Int,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("photo_full_url") val photoFullUrl: String?,
        @SerializedName("photo_full_url_corrected") val photoFullUrlCorrected: String?,
        @SerializedName("photo_thumbnail_url") val photoThumbnailUrl: String?,
        @SerializedName("position") val position: PlayerPosition? = null,
        @SerializedName("preferred_foot") val preferredFoot: Foot? = null,
        @SerializedName("reds") val redCards: Int,
        @SerializedName("region") val region: Region? = null,
        @SerializedName("substs_in") val substsInt: Int,
        @SerializedName("substs_out") val substsOut: Int,
        @SerializedName("team_id") val teamId: Long,
        @SerializedName("updated_at") val updatedAt: Date?,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("weight") val weight: Float,
        @SerializedName("minutes_played_percentage") val minutesPlayedPercent: Float,
        @SerializedName("starting_eleven_percentage") val startingElevenPercentage: Float,
        @SerializedName("mvp") val mvp: Int
) : Parcelable, PlayerListItem {

    // Counts red and plain yellow cards only; doubleYellowCards is not added, so 1 red plus 3
    // yellows gives 4.
    val cards get() = redCards + yellowCards

    // Falls back from the explicit last name to the last space-separated word of mName, so "Anna
    // Berg" gives "Berg". split always returns at least one element, so nickname is reached only
    // when mName is also null.
    val lastName: String? get() {
        var lastName = mLastName

        if (lastName == null) {
            lastName = mName?.split(" ")?.lastOrNull()
            if (lastName == null) {
                lastName = nickname
            }
        }

        return lastName
    }

    // Uses the explicit first name, else the first space-separated word of mName; the result is
    // null only when both are null.
    val firstName: String? get() {
        var firstName = mFirstName

        if (firstName == null) {
            firstName = mName?.split(" ")?.firstOrNull()
        }

        return firstName
    }

    // Prefers the smaller thumbnail and uses the full photo only when no thumbnail URL is present.
    override val imageUrl: String? get() = photoThumbnailUrl ?: photoFullUrl

    // Gives 0 for an unknown birthday, so age is 0 then too. age truncates to whole days and then
    // to whole years, so 10000 days / 365.242199 ≈ 27.38 gives 27.
    val ageMillis: Long get() = birthday?.let { System.currentTimeMillis() - it.time } ?: 0L

    // Average length of a year in days, leap years included
    val age: Int get() = (TimeUnit.MILLISECONDS.toDays(ageMillis) / 365.242199).toInt()

    // A non-null mName always wins. Otherwise, a present last name is paired with the nickname
    // before the first name, so first "Erik", last "Lund" and nickname "Ricky" give "Ricky Lund".
    // With neither first nor last name the result is the nickname, which may itself be null.
    val name: String? get() {
        val lastName = mLastName
        val nickname = nickname

        return mName
                ?: if (mFirstName == null && lastName == null) {
                    nickname
                } else if (mFirstName != null && lastName == null) {
                    mFirstName
                } else if (lastName != null && nickname != null) {
                    "$nickname $lastName"
                } else if (lastName != null && mFirstName == null) {
                    lastName
                } else {
                    "$mFirstName $lastName"
                }
    }

    // Feeds the list item's full name from the same rules as name.
    override val fullName: String? get() = name

    // Formats the number from getValue for the chosen order. A percent unit goes through the
    // format resource, and any other unit is appended after a space. trim drops the trailing space
    // when the unit text is empty, so 12 with an empty unit gives "12".
    fun getOrderString(order: PlayersOrder, context: Context): String {
        val value = getValue(order)
        return if (order.unit == R.string.percent) {
            context.getString(R.string.percent_format_with_space_number, value).trim()
        } else {
            "$value ${order.getUnit(context)}".trim()
        }
    }

    // Only the two percentage orders have a bar value, the stored fraction. Every other order
    // returns 0. The when has no else, so a new PlayersOrder constant must be handled here and in
    // getValue before this compiles.
    fun getProgressValue(order: PlayersOrder): Float = when (order) {
        PlayersOrder.ASSISTS, PlayersOrder.AGE, PlayersOrder.GOALS,
        PlayersOrder.HEIGHT, PlayersOrder.WEIGHT,
        PlayersOrder.RED_YELLOW_CARDS -> 0f
        PlayersOrder.STARTING_ELEVEN -> startingElevenPercentage
        PlayersOrder.MINUTES_PLAYED -> minutesPlayedPercent
    }

    // The branches mix Int and Float, and toInt truncates the result toward zero. For example,
    // startingElevenPercentage 0.756 becomes 75.6 and then 75, and a height of 182.9 becomes 182.
    fun getValue(order: PlayersOrder): Int = when (order) {
        PlayersOrder.ASSISTS -> assists
        PlayersOrder.GOALS -> goals
        PlayersOrder.AGE -> age
        PlayersOrder.STARTING_ELEVEN -> startingElevenPercentage * 100
        PlayersOrder.HEIGHT -> height
        PlayersOrder.WEIGHT -> weight
        PlayersOrder.MINUTES_PLAYED -> minutesPlayed
        PlayersOrder.RED_YELLOW_CARDS -> cards
    }.toInt()

    // The write order here is the read order in createFromParcel; adding, removing or moving a
    // field means changing both in the same way.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mName)
        // Dates go through Java serialization, and the reader casts them back to Date?, so a null
        // date is restored as null.
        out.writeSerializable(birthday)
        // Enums are written as a presence flag followed by the constant's name. On reading,
        // valueOf throws if the name matches no constant.
        if (teamType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(teamType.name)
        }
        out.writeInt(assists)
        out.writeInt(doubleYellowCards)
        out.writeInt(yellowCards)
        out.writeLong(externalId)
        out.writeString(mFirstName)
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(gender.name)
        }
        out.writeInt(goals)
        out.writeFloat(height)
        out.writeLong(id)
        out.writeSerializable(insertedAt)
        out.writeString(mLastName)
        if (lineup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(lineup.name)
        }
        out.writeInt(lineupOrder)
        out.writeInt(lineupShirtNumber)
        out.writeInt(matches)
        out.writeInt(matchesStarting)
        out.writeInt(minutesPlayed)
        out.writeString(nickname)
        out.writeString(photoFullUrl)
        out.writeString(photoFullUrlCorrected)
        out.writeString(photoThumbnailUrl)
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(position.name)
        }
        if (preferredFoot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(preferredFoot.name)
        }
        out.writeInt(redCards)
        // The region writes its own parcel form after the flag, and the reader hands that part to
        // Region.CREATOR.
        if (region == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            region.writeToParcel(out, flags)
        }
        out.writeInt(substsInt)
        out.writeInt(substsOut)
        out.writeLong(teamId)
        out.writeSerializable(updatedAt)
        out.writeString(userId)
        out.writeFloat(weight)
        out.writeFloat(minutesPlayedPercent)
        out.writeFloat(startingElevenPercentage)
        out.writeInt(mvp)
    }

    // No file descriptors are written into the parcel, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Player> =
                object : Parcelable.Creator<Player> {

                    // Named arguments are evaluated in the order they are written here, not in
                    // constructor order. That written order is what keeps each read lined up with
                    // writeToParcel, so reordering these lines would misread the parcel.
                    override fun createFromParcel(parcel: Parcel): Player {
                        return Player(
                                mName = parcel.readString(),
                                birthday = parcel.readSerializable() as Date?,
                                teamType = if (parcel.readInt() == 0) null else TeamType.valueOf(parcel.readString()!!),
                                assists = parcel.readInt(),
                                doubleYellowCards = parcel.readInt(),
                                yellowCards = parcel.readInt(),
                                externalId = parcel.readLong(),
                                mFirstName = parcel.readString(),
                                gender = if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                                goals = parcel.readInt(),
                                height = parcel.readFloat(),
                                id = parcel.readLong(),
                                insertedAt = parcel.readSerializable() as Date?,
                                mLastName = parcel.readString(),
                                lineup = if (parcel.readInt() == 0) null else Lineup.valueOf(parcel.readString()!!),
                                lineupOrder = parcel.readInt(),
                                lineupShirtNumber = parcel.readInt(),
                                matches = parcel.readInt(),
                                matchesStarting = parcel.readInt(),
                                minutesPlayed = parcel.readInt(),
                                nickname = parcel.readString(),
                                photoFullUrl = parcel.readString(),
                                photoFullUrlCorrected = parcel.readString(),
                                photoThumbnailUrl = parcel.readString(),
                                position = if (parcel.readInt() == 0) null else PlayerPosition.valueOf(parcel.readString()!!),
                                preferredFoot = if (parcel.readInt() == 0) null else Foot.valueOf(parcel.readString()!!),
                                redCards = parcel.readInt(),
                                region = if (parcel.readInt() == 0) null else Region.CREATOR.createFromParcel(parcel),
                                substsInt = parcel.readInt(),
                                substsOut = parcel.readInt(),
                                teamId = parcel.readLong(),
                                updatedAt = parcel.readSerializable() as Date?,
                                userId = parcel.readString(),
                                weight = parcel.readFloat(),
                                minutesPlayedPercent = parcel.readFloat(),
                                startingElevenPercentage = parcel.readFloat(),
                                mvp = parcel.readInt())
                    }

                    // Returns an array of nulls of the requested size for the framework to fill.
                    override fun newArray(size: Int): Array<Player?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
