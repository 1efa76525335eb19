package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Whether a player is in the starting list or on the bench
 */
enum class Lineup {
    /**
     * Player is in the starting list
     */
    @SerializedName("starter")
    STARTER,
    /**
     * Player is in the bench list
     */
    @SerializedName("bench")
    BENCH,
}
