package se.velrivik.pitch.model.entities

import androidx.annotation.Keep
import qc.b_2

/**
 * The serialized values are lowercase: "man" and "woman".
 */
@Keep
enum class FilterTag {
    @b_2("man") MAN,
    @b_2("woman") WOMAN
}
