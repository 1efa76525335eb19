/*
 * Lists the event kinds, and value is written as event_type by GwenEvent.toJson.
 */
package se.velrivik.pitch.gwen.events

import com.google.gson.annotations.SerializedName

enum class EventType(val value: String) {
    @SerializedName("share") SHARE("share"),
    @SerializedName("view") VIEW("view")
}
