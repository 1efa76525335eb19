package se.velrivik.pitch.model.entities

import qc.b_2

/**
 * The "errors" key holds a single ErrorEntity object, not a list.
 */
class ErrorsEntity(
    @b_2("errors") val errorEntity: ErrorEntity? = null
)
