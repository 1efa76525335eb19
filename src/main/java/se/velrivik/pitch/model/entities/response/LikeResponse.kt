/*
 * Holds a single boolean flag, liked, with no serialization name override.
 */
package se.velrivik.pitch.model.entities.response

data class LikeResponse(
    val liked: Boolean
)
