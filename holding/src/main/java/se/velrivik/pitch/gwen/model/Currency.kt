package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qc.b_2

/**
 * Parcelable, so it can travel in parcels with the other models.
 */
@Parcelize
enum class Currency : Parcelable {
    @b_2("xp")
    XP,
    @b_2("coin")
    COIN,
    @b_2("vipcurrency")
    VIP_CURRENCY
}
