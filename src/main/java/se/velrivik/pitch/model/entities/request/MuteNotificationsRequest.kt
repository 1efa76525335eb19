/*
 * Request body toggling notification muting, with an optional duration in minutes, a system mute
 * flag and a channel.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField
import se.velrivik.pitch.model.NotificationChannel2

/**
 * Only mute is required: minutes and channel default to null and systemMute to false.
 */
data class MuteNotificationsRequest constructor(
    @JsonField("mute") val mute: Boolean,
    @JsonField("minutes") val minutes: Int? = null,
    @JsonField("system_mute") val systemMute: Boolean? = false,
    @JsonField("channel") val channel: NotificationChannel2? = null,
)
