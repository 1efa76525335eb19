/*
 * Holds a type string and a numeric id, with no serialization name overrides.
 */
package se.velrivik.pitch.model.entities.response

data class LikeRequest(
    val type: String,
    val id: Long
)
