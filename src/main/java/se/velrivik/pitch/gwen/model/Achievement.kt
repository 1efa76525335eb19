/*
 * Parcelable achievement mapped from JSON, with a list of tiers. Every derived property scans the
 * tiers in list order using each tier's isCompleted.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Achievement(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("tiers") val tiers: List<Tier> = emptyList()
) : Parcelable {
    val completedTiers: List<Tier>
        get() = tiers.filter { it.isCompleted }

    // First tier that is not completed yet
    val currentTier: Tier?
        get() = tiers.firstOrNull { !it.isCompleted }

    /**
     * This is the last completed tier in list order. With tiers [done, open, done], currentTier is
     * the second tier and this is the third.
     */
    val latestCompletedTier: Tier?
        get() = tiers.lastOrNull { it.isCompleted }

    val isThereCompletedTier: Boolean
        get() = latestCompletedTier != null
}
