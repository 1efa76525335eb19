/*
 * Wraps a user progression as a parcelable update. The parcel holds only the progression's own
 * fields, with no header.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcel
import android.os.Parcelable
import se.velrivik.pitch.model.entities.response.GwenUserProgression

data class UserProgressionUpdate(val userProgression: GwenUserProgression): GwenUpdate() {
    /**
     * Reads exactly what writeToParcel wrote, so both must change together.
     */
    constructor(parcel: Parcel) : this(
        GwenUserProgression.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userProgression.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProgressionUpdate> {
        override fun createFromParcel(parcel: Parcel): UserProgressionUpdate {
            return UserProgressionUpdate(parcel)
        }

        override fun newArray(size: Int): Array<UserProgressionUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
