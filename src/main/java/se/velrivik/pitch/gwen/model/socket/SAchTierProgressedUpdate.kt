/*
 * Parcelable socket payload, read by Gson through its SerializedName keys, that reports new
 * progress on one tier against the progress needed to complete it.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SAchTierProgressedUpdate (

        @SerializedName("tierProgressed")
        val tierProgressed: Int,

        @SerializedName("newProgressOnTier")
        val newProgressOnTier: Int,

        @SerializedName("requiredProgressForCompletion")
        val requiredProgressForCompletion: Int

): Parcelable {

}
