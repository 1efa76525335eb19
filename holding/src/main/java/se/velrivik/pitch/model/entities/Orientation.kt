package se.velrivik.pitch.model.entities

import androidx.annotation.Keep
import qc.b_2

/**
 * The serialized values are lowercase: "portrait" and "landscape".
 */
@Keep
enum class Orientation {
    @b_2("portrait") PORTRAIT,
    @b_2("landscape") LANDSCAPE
}
