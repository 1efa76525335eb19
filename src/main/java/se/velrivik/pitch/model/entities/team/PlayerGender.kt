/*
 * Gson maps the JSON strings MAN and WOMAN onto these two values.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName as JsonField

enum class PlayerGender {
    @JsonField("MAN")
    MAN,

    @JsonField("WOMAN")
    WOMAN
}
