/*
 * Preferred foot, read by Gson from "left", "right" or "both".
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName as JsonName

enum class Foot {

    @JsonName("left")
    LEFT,
    @JsonName("right")
    RIGHT,
    @JsonName("both")
    BOTH
}
