/*
 * Lists the story status values Gson can map, currently only ready.
 */
package se.velrivik.pitch.model.entities.story

import com.google.gson.annotations.SerializedName

enum class StoryStatus {
    @SerializedName("ready")
    READY
}
