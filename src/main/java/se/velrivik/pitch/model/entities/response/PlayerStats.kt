/*
 * Holds one player's statistics parsed from a JSON response: counters and rates come under
 * "entries", and the tournament they belong to comes under "tournament". Gson matches each JSON
 * key to a property through its @SerializedName annotation. Because of that, a Kotlin property can
 * be renamed freely, but the string key must keep matching the field name in the payload. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses
 * it, and any key missing from the payload keeps its declared default. The classes carry no
 * behaviour and no shared state, and callers only read the parsed values.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level response object. When the "entries" or "tournament" key is absent, the default nested
 * instance is kept, so reading a statistic such as entries.goals gives 0 instead of failing. For
 * example, parsing {"tournament":{"id":7}} gives a Tournament with id 7 and name "", and an
 * Entries whose fields are all zero. As a data class it compares by value, including both nested
 * objects.
 */
data class PlayerStats(
        @SerializedName("entries")
        val entries: Entries = Entries(),
        @SerializedName("tournament")
        val tournament: Tournament = Tournament()
) {
    /**
     * Per-player figures, stored exactly as received: counts are Int, and per-match values, rates
     * and accuracies are Float. No property is computed from another. For instance,
     * aerialDuelSuccessRate is read from its own key rather than worked out from aerialDuelsWon
     * and aerialDuels, so copy(aerialDuelsWon = 5) leaves the rate unchanged. A default of 0 looks
     * the same as a zero sent in the payload. Code that needs to tell a missing statistic from a
     * real zero therefore cannot rely on these values alone. Adding a new statistic needs a
     * property with a default, or Gson will leave it at the JVM zero or null.
     */
    data class Entries(
            @SerializedName("aerial_duel_success_rate")
            val aerialDuelSuccessRate: Float = 0f,
            @SerializedName("aerial_duels")
            val aerialDuels: Int = 0,
            @SerializedName("aerial_duels_won")
            val aerialDuelsWon: Int = 0,
            @SerializedName("appearances")
            val appearances: Int = 0,
            @SerializedName("assists")
            val assists: Int = 0,
            @SerializedName("cards_per_match")
            val cardsPerMatch: Float = 0f,
            @SerializedName("clean_sheets")
            val cleanSheets: Int = 0,
            @SerializedName("clearances")
            val clearances: Int = 0,
            @SerializedName("corners_taken")
            val cornersTaken: Int = 0,
            @SerializedName("fouls_conceded")
            val foulsConceded: Int = 0,
            @SerializedName("goals")
            val goals: Int = 0,
            @SerializedName("goals_conceded")
            val goalsConceded: Int = 0,
            @SerializedName("goals_conceded_inside_box")
            val goalsConcededInsideBox: Int = 0,
            @SerializedName("goals_conceded_outside_box")
            val goalsConcededOutsideBox: Int = 0,
            @SerializedName("goals_conceded_per_match")
            val goalsConcededPerMatch: Float = 0f,
            @SerializedName("goals_from_outside_box")
            val goalsFromOutsideBox: Int = 0,
            @SerializedName("goals_per_match")
            val goalsPerMatch: Float = 0f,
            @SerializedName("ground_duel_success_rate")
            val groundDuelSuccessRate: Float = 0f,
            @SerializedName("ground_duels")
            val groundDuels: Int = 0,
            @SerializedName("ground_duels_won")
            val groundDuelsWon: Int = 0,
            @SerializedName("headed_goals")
            val headedGoals: Int = 0,
            @SerializedName("interceptions")
            val interceptions: Int = 0,
            @SerializedName("last_man_tackle")
            val lastManTackle: Int = 0,
            @SerializedName("left_foot_goals")
            val leftFootGoals: Int = 0,
            @SerializedName("long_pass_accuracy")
            val longPassAccuracy: Float = 0f,
            @SerializedName("minutes_played")
            val minutesPlayed: Int = 0,
            @SerializedName("offsides")
            val offsides: Int = 0,
            @SerializedName("offsides_per_match")
            val offsidesPerMatch: Float = 0f,
            @SerializedName("opposition_box_touches")
            val oppositionBoxTouches: Int = 0,
            @SerializedName("opposition_half_pass_accuracy")
            val oppositionHalfPassAccuracy: Float = 0f,
            @SerializedName("opposition_half_successful_passes")
            val oppositionHalfSuccessfulPasses: Int = 0,
            @SerializedName("opposition_half_unsuccessful_passes")
            val oppositionHalfUnsuccessfulPasses: Int = 0,
            @SerializedName("own_half_pass_accuracy")
            val ownHalfPassAccuracy: Float = 0f,
            @SerializedName("own_half_successful_passes")
            val ownHalfSuccessfulPasses: Int = 0,
            @SerializedName("own_half_unsuccessful_passes")
            val ownHalfUnsuccessfulPasses: Int = 0,
            @SerializedName("pass_accuracy")
            val passAccuracy: Float = 0f,
            @SerializedName("passes")
            val passes: Int = 0,
            @SerializedName("penalties_faced")
            val penaltiesFaced: Int = 0,
            @SerializedName("penalties_saved")
            val penaltiesSaved: Float = 0f,
            @SerializedName("penalties_taken")
            val penaltiesTaken: Int = 0,
            @SerializedName("penalty_goals")
            val penaltyGoals: Int = 0,
            @SerializedName("penalty_save_rate")
            val penaltySaveRate: Float = 0f,
            @SerializedName("penalty_success_rate")
            val penaltySuccessRate: Float = 0f,
            @SerializedName("punches")
            val punches: Int = 0,
            @SerializedName("red_cards")
            val redCards: Int = 0,
            @SerializedName("right_foot_goals")
            val rightFootGoals: Int = 0,
            @SerializedName("saves")
            val saves: Int = 0,
            @SerializedName("saves_from_inside_box")
            val savesFromInsideBox: Int = 0,
            @SerializedName("saves_from_outside_box")
            val savesFromOutsideBox: Int = 0,
            @SerializedName("saves_per_match")
            val savesPerMatch: Float = 0f,
            @SerializedName("short_pass_accuracy")
            val shortPassAccuracy: Float = 0f,
            @SerializedName("shot_accuracy")
            val shotAccuracy: Float = 0f,
            @SerializedName("shot_save_rate")
            val shotSaveRate: Float = 0f,
            @SerializedName("shots")
            val shots: Int = 0,
            @SerializedName("shots_on_target")
            val shotsOnTarget: Int = 0,
            @SerializedName("starts")
            val starts: Int = 0,
            @SerializedName("successful_long_passes")
            val successfulLongPasses: Int = 0,
            @SerializedName("successful_passes")
            val successfulPasses: Int = 0,
            @SerializedName("successful_short_passes")
            val successfulShortPasses: Int = 0,
            @SerializedName("tackle_success_rate")
            val tackleSuccessRate: Float = 0f,
            @SerializedName("tackles")
            val tackles: Int = 0,
            @SerializedName("tackles_lost")
            val tacklesLost: Int = 0,
            @SerializedName("tackles_per_match")
            val tacklesPerMatch: Float = 0f,
            @SerializedName("tackles_won")
            val tacklesWon: Int = 0,
            @SerializedName("unsuccessful_long_passes")
            val unsuccessfulLongPasses: Int = 0,
            @SerializedName("unsuccessful_short_passes")
            val unsuccessfulShortPasses: Int = 0,
            @SerializedName("woodwork_hit_count")
            val woodworkHitCount: Int = 0,
            @SerializedName("yellow_cards")
            val yellowCards: Int = 0
    )

    /**
     * Identifies the tournament the entries belong to. If the id key is missing, the id reads as
     * 0, and if the name key is missing, the name reads as an empty string rather than null.
     * Equality compares both fields, so two tournaments with the same id but different names are
     * not equal.
     */
    data class Tournament(
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("name")
            val name: String = ""
    )
}
