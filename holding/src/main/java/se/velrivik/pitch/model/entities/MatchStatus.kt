package se.velrivik.pitch.model.entities

import androidx.annotation.Keep
import qc.b_2

@Keep
enum class MatchStatus {
    /**
     * Two wire vocabularies are accepted: lowercase before/live/after and capitalised
     * Fixture/Played/Cancelled.
     */
    @b_2("before") BEFORE,
    @b_2("live") LIVE,
    @b_2("after") AFTER,
    @b_2("Fixture") FIXTURE,
    @b_2("Played") PLAYED,
    @b_2("Cancelled") CANCELLED;

    fun isUpcoming(): Boolean =  this == BEFORE || this == FIXTURE
    /**
     * A cancelled match counts as a result, not as upcoming. LIVE is neither upcoming nor a
     * result.
     */
    fun isResult(): Boolean =  this == AFTER || this == PLAYED || this == CANCELLED

    /**
     * Folds both vocabularies onto four values. For example, FIXTURE becomes BEFORE and PLAYED
     * becomes AFTER.
     */
    fun asAnalyticsStatus(): se.velrivik.pitch.model.entities.MatchStatus = when (this) {
        BEFORE, FIXTURE -> se.velrivik.pitch.model.entities.MatchStatus.BEFORE
        AFTER, PLAYED -> se.velrivik.pitch.model.entities.MatchStatus.AFTER
        LIVE -> se.velrivik.pitch.model.entities.MatchStatus.LIVE
        CANCELLED -> se.velrivik.pitch.model.entities.MatchStatus.CANCELLED
    }

    /**
     * Describes the match state in finer detail than the top-level status.
     */
    @Keep
    enum class Detail {
        @b_2("postponed") POSTPONED,
        @b_2("cancelled") CANCELLED,
        @b_2("suspended") SUSPENDED,
        @b_2("delayed") DELAYED,
        @b_2("abandoned") ABANDONED,
        @b_2("interrupted") INTERRUPTED,
        @b_2("halftime_pause") HALFTIME_PAUSE,
        @b_2("awaiting_extra_time") AWAITING_EXTRA_TIME,
        @b_2("extra_time_halftime_pause") EXTRA_TIME_HALFTIME_PAUSE,
        @b_2("awaiting_penalty_shootout") AWAITING_PENALTY_SHOOTOUT,
        @b_2("penalty_shootout") PENALTY_SHOOTOUT,
        @b_2("extra_time") EXTRA_TIME
    }
}
