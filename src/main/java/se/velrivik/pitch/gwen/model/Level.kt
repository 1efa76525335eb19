/*
 * Describes progress on the current level: XP gained and still needed, all-time XP, rewards for
 * the next level-up and an optional avatar, filled by Gson from JSON. Two computed properties turn
 * the XP pair into a total and a whole-number percentage. The hand-written Parcelable format must
 * be read by the private constructor in the same order writeToParcel uses.
 */
package se.velrivik.pitch.gwen.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.response.UserGamificationInfo

data class Level(
    @SerializedName("currentLevel")
    val currentLevel: Int,
    @SerializedName("xpGainedOnCurrentLevel")
    val xpGainedOnCurrentLevel: Int,
    @SerializedName("xpRemainingOnCurrentLevel")
    val xpRemainingOnCurrentLevel: Int,
    @SerializedName("xpGainedAllTime")
    val xpGainedAllTime: Int,
    @SerializedName("rewardsOnNextLevelUp")
    val rewardsOnNextLevelUp: List<Reward> = emptyList(),
    @SerializedName("avatar")
    val avatar: Avatar? = null,
    @Transient
    val userGamificationInfo: UserGamificationInfo? = null
) : Parcelable {

    /**
     * Parcel layout is four ints, then a reward count followed by that many rewards, then a 0/1
     * presence flag before each of avatar and userGamificationInfo. The transient info field is
     * skipped by Gson but still travels in the parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { Reward.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcelableCreator<Avatar>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserGamificationInfo.CREATOR.createFromParcel(
            parcel
        )
    )

    val totalXpForLevel: Int
        get() = xpGainedOnCurrentLevel + xpRemainingOnCurrentLevel

    /**
     * Truncates toward zero: 30 gained with 70 remaining gives 30/100*100 = 30, and 1 of 3 gives
     * 33. When both values are 0, the NaN result converts to 0.
     */
    val levelProgressPercent: Int
        get() = (xpGainedOnCurrentLevel.toDouble() / totalXpForLevel * 100).toInt()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(currentLevel)
            writeInt(xpGainedOnCurrentLevel)
            writeInt(xpRemainingOnCurrentLevel)
            writeInt(xpGainedAllTime)
            writeInt(rewardsOnNextLevelUp.size)
            for (reward in rewardsOnNextLevelUp) {
                reward.writeToParcel(out, flags)
            }
            if (avatar == null) {
                writeInt(0)
            } else {
                writeInt(1)
                avatar.writeToParcel(out, flags)
            }

            if (userGamificationInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userGamificationInfo.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Level> {
        override fun createFromParcel(parcel: Parcel): Level =
            Level(parcel)

        override fun newArray(size: Int): Array<Level?> = arrayOfNulls(size)
    }
}
