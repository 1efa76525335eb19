/*
 * Currency kinds that Gson maps from the lowercase JSON names, and @Parcelize lets them travel in
 * Bundles.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
enum class Currency : Parcelable {
    @SerializedName("xp")
    XP,
    @SerializedName("coin")
    COIN,
    @SerializedName("vipcurrency")
    VIP_CURRENCY
}
