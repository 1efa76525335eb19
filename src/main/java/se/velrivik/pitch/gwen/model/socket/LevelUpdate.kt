/*
 * Wraps level updates together with their Level so they can be passed in a Parcel: LevelUpUpdate
 * for a level increase and LevelXpUpdate for an XP gain. Each subclass writes its update and then
 * the Level, and its CREATOR reads them back in the same order.
 */
package se.velrivik.pitch.gwen.model.socket

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import se.velrivik.pitch.gwen.model.Level

sealed class LevelUpdate: GwenUpdate() {
    class LevelUpUpdate(val levelIncreasedUpdate: SLevelIncreasedUpdate, val level: Level) : LevelUpdate() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            levelIncreasedUpdate.writeToParcel(out, flags)
            level.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LevelUpUpdate> {
                // The update is found through parcelableCreator, while Level is read through its
                // own CREATOR. Both reads consume bytes in the order they were written, so the
                // update must come first.
                override fun createFromParcel(parcel: Parcel) = LevelUpUpdate(parcelableCreator<SLevelIncreasedUpdate>().createFromParcel(parcel), Level.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<LevelUpUpdate?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors LevelUpUpdate, and only the first field's type differs. This CREATOR must therefore
     * read an SLevelXpGainedUpdate, not an SLevelIncreasedUpdate.
     */
    class LevelXpUpdate(val levelXpGainedUpdate: SLevelXpGainedUpdate, val level: Level): LevelUpdate() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            levelXpGainedUpdate.writeToParcel(out, flags)
            level.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LevelXpUpdate> {
                override fun createFromParcel(parcel: Parcel) = LevelXpUpdate(parcelableCreator<SLevelXpGainedUpdate>().createFromParcel(parcel), Level.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<LevelXpUpdate?> = arrayOfNulls(size)
            }
        }
    }
}
