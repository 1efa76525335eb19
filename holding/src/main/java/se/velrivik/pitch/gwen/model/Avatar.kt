package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qc.b_2

/**
 * colors is required, though each of its fields may be null.
 */
@Parcelize
data class Avatar(@b_2("id") val id: String, @b_2("url") val url: String, @b_2("colors") val colors: Colors) :
    Parcelable
