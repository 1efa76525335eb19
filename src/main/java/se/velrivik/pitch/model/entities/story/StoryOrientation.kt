/*
 * Lists the two orientation values a story can have in JSON.
 */
package se.velrivik.pitch.model.entities.story

import com.google.gson.annotations.SerializedName

enum class StoryOrientation {
    @SerializedName("portrait")
    PORTRAIT,

    @SerializedName("landscape")
    LANDSCAPE
}
