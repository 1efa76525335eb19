package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qc.b_2

/**
 * Both fields default to null, so Colors() is valid.
 */
@Parcelize
data class Colors(@b_2("background") val background: String? = null, @b_2("shirt") val shirt: String? = null) :
    Parcelable
