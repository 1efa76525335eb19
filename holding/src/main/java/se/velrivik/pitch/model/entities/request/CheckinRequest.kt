package se.velrivik.pitch.model.entities.request

import json.JsonField
import se.velrivik.pitch.model.entities.team.CheckinPlace

/**
 * The place object is sent nested under the single "place" key.
 */
data class CheckinRequest(
    @JsonField("place") val place: CheckinPlace,
)
