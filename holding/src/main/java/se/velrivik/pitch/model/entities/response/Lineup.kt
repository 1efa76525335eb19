package se.velrivik.pitch.model.entities.response

import qc.b_2

/**
 * Whether a player is in the starting list or on the bench
 */
enum class Lineup {
    /**
     * Player is in the starting list
     */
    @b_2("starter")
    STARTER,
    /**
     * Player is in the bench list
     */
    @b_2("bench")
    BENCH,
}
