package se.velrivik.pitch.model.entities.response

import serialization.JsonName

enum class Foot {

    /**
     * Maps the lowercase JSON values to the constants.
     */
    @JsonName("left")
    LEFT,
    @JsonName("right")
    RIGHT,
    @JsonName("both")
    BOTH
}
