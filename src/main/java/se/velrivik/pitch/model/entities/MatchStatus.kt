/*
 * Holds match states from two vocabularies, lowercase before/live/after and capitalized
 * Fixture/Played/Cancelled, with helpers that group them and collapse them to one set for
 * analytics. Detail lists finer reasons a match is paused, moved or stopped.
 */
package se.velrivik.pitch.model.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class MatchStatus {
    @SerializedName("before") BEFORE,
    @SerializedName("live") LIVE,
    @SerializedName("after") AFTER,
    /**
     * The capitalized names must match exactly; Gson gives null for "fixture".
     */
    @SerializedName("Fixture") FIXTURE,
    @SerializedName("Played") PLAYED,
    @SerializedName("Cancelled") CANCELLED;

    /**
     * LIVE is neither upcoming nor a result, and CANCELLED counts as a result.
     */
    fun isUpcoming(): Boolean =  this == BEFORE || this == FIXTURE
    fun isResult(): Boolean =  this == AFTER || this == PLAYED || this == CANCELLED

    /**
     * FIXTURE becomes BEFORE and PLAYED becomes AFTER, so the result is always BEFORE, AFTER, LIVE
     * or CANCELLED.
     */
    fun asAnalyticsStatus(): se.velrivik.pitch.model.entities.MatchStatus = when (this) {
        BEFORE, FIXTURE -> se.velrivik.pitch.model.entities.MatchStatus.BEFORE
        AFTER, PLAYED -> se.velrivik.pitch.model.entities.MatchStatus.AFTER
        LIVE -> se.velrivik.pitch.model.entities.MatchStatus.LIVE
        CANCELLED -> se.velrivik.pitch.model.entities.MatchStatus.CANCELLED
    }

    @Keep
    enum class Detail {
        @SerializedName("postponed") POSTPONED,
        @SerializedName("cancelled") CANCELLED,
        @SerializedName("suspended") SUSPENDED,
        @SerializedName("delayed") DELAYED,
        @SerializedName("abandoned") ABANDONED,
        @SerializedName("interrupted") INTERRUPTED,
        @SerializedName("halftime_pause") HALFTIME_PAUSE,
        @SerializedName("awaiting_extra_time") AWAITING_EXTRA_TIME,
        @SerializedName("extra_time_halftime_pause") EXTRA_TIME_HALFTIME_PAUSE,
        @SerializedName("awaiting_penalty_shootout") AWAITING_PENALTY_SHOOTOUT,
        @SerializedName("penalty_shootout") PENALTY_SHOOTOUT,
        @SerializedName("extra_time") EXTRA_TIME
    }
}
