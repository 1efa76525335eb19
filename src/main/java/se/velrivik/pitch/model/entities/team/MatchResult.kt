/*
 * Holds one match's id, optional kickoff time and result text as Gson reads them from JSON, and
 * implements Serializable.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable
import java.util.Date

data class MatchResult(
    @JsonField("id")
    val matchId: Long,
    @JsonField("kickoff_at")
    val kickoffAt: Date? = null,
    @JsonField("result")
    val result: String
) : Serializable
