/*
 * Wraps achievement updates together with their Achievement so they can be passed in a Parcel,
 * with one subclass for tier progress and one for tier completion. Each subclass writes its update
 * and then its Achievement into the same Parcel. Its CREATOR reads them back in that order, so the
 * writer and the reader must keep the same sequence.
 */
package se.velrivik.pitch.gwen.model.socket

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import se.velrivik.pitch.gwen.model.Achievement

/**
 * Because the class is sealed, a when over its two subclasses can be exhaustive.
 */
sealed class AchievementUpdate: GwenUpdate() {
    class TierProgressedUpdate(val achTierProgressedUpdate: SAchTierProgressedUpdate, val achievement: Achievement) : AchievementUpdate() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The update is written first because createFromParcel reads it first; swapping these
            // two lines would misread both objects.
            achTierProgressedUpdate.writeToParcel(out, flags)
            achievement.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TierProgressedUpdate> {
                // parcelableCreator looks up each class's CREATOR. Each read consumes that
                // object's bytes and leaves the Parcel positioned for the next object, so the
                // argument order must match writeToParcel.
                override fun createFromParcel(parcel: Parcel) = TierProgressedUpdate(parcelableCreator<SAchTierProgressedUpdate>().createFromParcel(parcel), parcelableCreator<Achievement>().createFromParcel(parcel))
                override fun newArray(size: Int): Array<TierProgressedUpdate?> = arrayOfNulls(size)
            }
        }
    }

    class TierCompletedUpdate(val achTierCompletedUpdate: SAchTierCompletedUpdate, val achievement: Achievement): AchievementUpdate() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Uses the same field order as TierProgressedUpdate, matching the read order in this
            // class's CREATOR.
            achTierCompletedUpdate.writeToParcel(out, flags)
            achievement.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TierCompletedUpdate> {
                override fun createFromParcel(parcel: Parcel) = TierCompletedUpdate(parcelableCreator<SAchTierCompletedUpdate>().createFromParcel(parcel), parcelableCreator<Achievement>().createFromParcel(parcel))
                override fun newArray(size: Int): Array<TierCompletedUpdate?> = arrayOfNulls(size)
            }
        }
    }
}
