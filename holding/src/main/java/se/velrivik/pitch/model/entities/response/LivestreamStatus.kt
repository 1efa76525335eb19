package se.velrivik.pitch.model.entities.response

import qc.b_2

/**
 * Status of the livestream story
 */
enum class LivestreamStatus {
    /**
     * Livestream hasn't started yet
     */
    @b_2("future")
    FUTURE,
    /**
     * Livestream is currently active
     */
    @b_2("live")
    LIVE,
    /**
     * Livestream has finished
     */
    @b_2("finished")
    FINISHED
}
