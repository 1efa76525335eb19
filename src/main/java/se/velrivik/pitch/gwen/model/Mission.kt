/*
 * Represents one numbered mission with a completion flag, a numeric reward, reward items and
 * objectives, filled by Gson from JSON and passed between components as a Parcelable. The derived
 * properties sort objectives by isObjCompleted to report progress.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Mission(
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("missionNumber")
    val missionNumber: Int,
    @SerializedName("reward")
    val reward: Int,
    @SerializedName("rewards")
    val rewards: List<Reward>,
    @SerializedName("objectives")
    val objectives: List<Objective>
) : Parcelable {
    /**
     * The boolean travels as 1 or 0, and each list is preceded by its size, mirroring
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { Reward.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { Objective.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Truncated share of completed objectives: 2 of 3 gives 66. With no objectives, 0/0 is NaN,
     * which converts to 0.
     */
    val completedPercent: Int
        get() = (objectives
            .filter { it.isObjCompleted }
            .size.toDouble() / objectives.size * 100).toInt()

    val unCompletedTaskNum: Int
        get() = objectives.filter { !it.isObjCompleted }.size

    val unFinishedObjs
        get() = objectives.filter { !it.isObjCompleted }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (completed) 1 else 0)
        writeInt(missionNumber)
        writeInt(reward)
        writeInt(rewards.size)
        // The loop variable reward shadows the Int property, so here each Reward item writes
        // itself.
        for (reward in rewards) {
            reward.writeToParcel(out, flags)
        }
        writeInt(objectives.size)
        for (objective in objectives) {
            objective.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Mission> {
        override fun createFromParcel(parcel: Parcel): Mission = Mission(parcel)

        override fun newArray(size: Int): Array<Mission?> = arrayOfNulls(size)
    }
}
