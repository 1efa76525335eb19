package se.velrivik.pitch.gwen.model

import java.util.Date
import qc.b_2

/**
 * rewards defaults to an empty list; every other field has to be supplied.
 */
data class Notification(
    @b_2("id") val id: String,
    @b_2("createdAt") val createdAt: Date,
    @b_2("module") val module: String,
    @b_2("read") val read: Boolean,
    @b_2("text") val text: String,
    @b_2("buttonText") val buttonText: String,
    @b_2("rewards") val rewards: List<Reward> = emptyList()
)
