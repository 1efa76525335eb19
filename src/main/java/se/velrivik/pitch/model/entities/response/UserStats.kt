/*
 * Holds seven user statistics, each an Int count paired with a Float fraction of users the value
 * beats. It travels through a Parcel. CREATOR reads the fields back in exactly the order
 * writeToParcel writes them, so changing the field order in one place without the other swaps
 * values between stats. Four getters turn fractions into whole percentages.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserStats(
    @SerializedName("app_hours")
    val appHours: Int,
    @SerializedName("app_hours_top")
    val appHoursTopPercent: Float,

    @SerializedName("days")
    val days: Int,
    @SerializedName("days_top")
    val daysTopPercent: Float,

    @SerializedName("discuss")
    val discuss: Int,
    @SerializedName("discuss_top")
    val discussTopPercent: Float,

    @SerializedName("gold_member")
    val goldMember: Int,
    @SerializedName("gold_member_top")
    val goldMemberTopPercent: Float,

    @SerializedName("match_check_ins")
    val matchCheckIns: Int,
    @SerializedName("match_check_ins_top")
    val matchCheckInsTopPercent: Float,

    @SerializedName("pass_speed")
    val passSpeed: Int,
    @SerializedName("pass_speed_top")
    val passSpeedTopPercent: Float,

    @SerializedName("profile_views")
    val profileViews: Int,
    @SerializedName("profile_views_top")
    val profileViewsTopPercent: Float
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserStats> {
            // Reads seven Int/Float pairs in constructor order: app hours, days, discuss, gold
            // member, match check-ins, pass speed, profile views.
            override fun createFromParcel(source: Parcel) = with(source) {
                UserStats(
                    readInt(), readFloat(),
                    readInt(), readFloat(),
                    readInt(), readFloat(),
                    readInt(), readFloat(),
                    readInt(), readFloat(),
                    readInt(), readFloat(),
                    readInt(), readFloat()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserStats>(size)
        }
    }

    override fun describeContents() = 0
    /**
     * with returns its last expression, and the trailing Unit makes that result match the Unit
     * return type of the overridden method.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(appHours)
        writeFloat(appHoursTopPercent)
        writeInt(days)
        writeFloat(daysTopPercent)
        writeInt(discuss)
        writeFloat(discussTopPercent)
        writeInt(goldMember)
        writeFloat(goldMemberTopPercent)
        writeInt(matchCheckIns)
        writeFloat(matchCheckInsTopPercent)
        writeInt(passSpeed)
        writeFloat(passSpeedTopPercent)
        writeInt(profileViews)
        writeFloat(profileViewsTopPercent)
        Unit
    }

    /**
     * Truncates toward zero, so a daysTopPercent of 0.125 gives 12.
     */
    val daysTop get() = (daysTopPercent * 100).toInt()
    val discussTop get() = (discussTopPercent * 100).toInt()
    val goldMemberTop get() = (goldMemberTopPercent * 100).toInt()
    val profileViewsTop get() = (profileViewsTopPercent * 100).toInt()

}
