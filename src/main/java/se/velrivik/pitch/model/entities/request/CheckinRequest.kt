/*
 * Wraps a single CheckinPlace as the place field of a Gson-serialized request body.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField
import se.velrivik.pitch.model.entities.team.CheckinPlace

data class CheckinRequest(
    @JsonField("place") val place: CheckinPlace,
)
