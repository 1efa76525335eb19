package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Status of the livestream story
 */
enum class LivestreamStatus {
    /**
     * Livestream hasn't started yet
     */
    @SerializedName("future")
    FUTURE,
    /**
     * Livestream is currently active
     */
    @SerializedName("live")
    LIVE,
    /**
     * Livestream has finished
     */
    @SerializedName("finished")
    FINISHED
}
