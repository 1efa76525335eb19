package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import qc.b_2

@Parcelize
data class Achievement(
    @b_2("id") val id: String,
    @b_2("title") val title: String,
    @b_2("description") val description: String,
    @b_2("icon") val icon: String,
    @b_2("active") val active: Boolean = false,
    @b_2("tiers") val tiers: List<Tier> = emptyList()
) : Parcelable {
    val completedTiers: List<Tier>
        get() = tiers.filter { it.isCompleted }

    // First tier that is not completed yet
    val currentTier: Tier?
        get() = tiers.firstOrNull { !it.isCompleted }

    /**
     * Last completed tier in list order; null when tiers is empty or none is completed.
     */
    val latestCompletedTier: Tier?
        get() = tiers.lastOrNull { it.isCompleted }

    val isThereCompletedTier: Boolean
        get() = latestCompletedTier != null
}
