package se.velrivik.pitch.model.entities

import qc.b_2

/**
 * Both fields are nullable and default to null, so a response can omit either one.
 */
class ErrorEntity(
    @b_2("message") val message: String? = null,
    @b_2("type") val type: String? = null
)
