/*
 * Carries the HTML body of a 3-D Secure response, which may be null, from JSON into a Parcelable
 * so it can cross Android component boundaries.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Secure3DInfo (@SerializedName("response_html_body") val responseHtmlBody: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(responseHtmlBody)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Secure3DInfo> = object : Parcelable.Creator<Secure3DInfo> {

            // Reads the single nullable string back, so a null that was written stays null.
            override fun createFromParcel(source: Parcel): Secure3DInfo = with(source) {
                Secure3DInfo(readString())
            }

            override fun newArray(size: Int): Array<Secure3DInfo?> = arrayOfNulls(size)
        }
    }
}
