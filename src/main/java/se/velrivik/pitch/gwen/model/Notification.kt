/*
 * Holds one notification as Gson maps it from JSON, keyed by each @SerializedName: its module,
 * text, button label, read flag, creation time and any attached rewards.
 */
package se.velrivik.pitch.gwen.model

import java.util.Date
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id") val id: String,
    @SerializedName("createdAt") val createdAt: Date,
    @SerializedName("module") val module: String,
    @SerializedName("read") val read: Boolean,
    @SerializedName("text") val text: String,
    @SerializedName("buttonText") val buttonText: String,
    @SerializedName("rewards") val rewards: List<Reward> = emptyList()
)
