/*
 * Holds optional per-quarter and total points, each with a home and an away value; a quarter is
 * null when it is absent.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName as JsonField

data class Scores(
    @JsonField("q1")
    val firstQuarter: Score? = null,
    @JsonField("q2")
    val secondQuarter: Score? = null,
    @JsonField("q3")
    val thirdQuarter: Score? = null,
    @JsonField("q4")
    val fourthQuarter: Score? = null,
    @JsonField("total")
    val total: Score? = null
) {
    /**
     * This nested Score is a separate type from the top-level Score. Both points default to 0 when
     * left out of a constructor call.
     */
    data class Score(
        @JsonField("away")
        val away: Int = 0,
        @JsonField("home")
        val home: Int = 0
    )
}
