package se.velrivik.pitch.gwen.events

import qc.b_2

/**
 * value is the string toJson writes as event_type.
 */
enum class EventType(val value: String) {
    @b_2("share") SHARE("share"),
    @b_2("view") VIEW("view")
}
