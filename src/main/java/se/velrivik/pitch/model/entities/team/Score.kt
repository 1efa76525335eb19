/*
 * Holds a match score read from JSON, where each list holds the home value first and the away
 * value second. The getters read the current and penalty shootout lists by position.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName as JsonField

data class Score(
    @JsonField("aggregate")
    val aggregate: Any,
    @JsonField("current")
    val current: List<Int>?,
    @JsonField("extra_time")
    val extraTime: Any,
    @JsonField("first_half")
    val firstHalf: Any,
    @JsonField("penalty_shootout")
    val penaltyShootout: List<Int>?,
    @JsonField("second_half")
    val secondHalf: Any
) {

    /**
     * Penalty getters fall back to 0 when the list is null or too short, but score getters return
     * null instead; for example, current [2] gives home 2 and away null.
     */
    val awayTeamPenalty: Int
        get() = penaltyShootout?.getOrNull(1) ?: 0

    val awayTeamScore: Int?
        get() = current?.getOrNull(1)

    val homeTeamPenalty: Int
        get() = penaltyShootout?.firstOrNull() ?: 0

    val homeTeamScore: Int?
        get() = current?.firstOrNull()
}
