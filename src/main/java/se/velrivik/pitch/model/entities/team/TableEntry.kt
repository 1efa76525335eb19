/*
 * Holds one team's row in a league standings table as parsed by Gson, with each property bound to
 * a snake_case JSON key through @SerializedName and the region nested as a TeamRegion object.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName

/**
 * promotionId and teamAgeGroup are typed Any, so Gson fills them with whatever JSON value it
 * finds, such as a Double for a number or a map for an object; teamBadgeUrl is the only nullable
 * field.
 */
data class TableEntry(
    @SerializedName("change")
    val change: Int,
    @SerializedName("draws")
    val draws: Int,
    @SerializedName("favorite_team")
    val favoriteTeam: Boolean,
    @SerializedName("games")
    val games: Int,
    @SerializedName("goal_diff")
    val goalDiff: Int,
    @SerializedName("goals_against")
    val goalsAgainst: Int,
    @SerializedName("goals_for")
    val goalsFor: Int,
    @SerializedName("losses")
    val losses: Int,
    @SerializedName("points")
    val points: Int,
    @SerializedName("position")
    val position: Int,
    @SerializedName("promotion_id")
    val promotionId: Any,
    @SerializedName("team_age_group")
    val teamAgeGroup: Any,
    @SerializedName("team_main_color")
    val teamMainColor: List<Int>,
    @SerializedName("team_name")
    val teamName: String,
    @SerializedName("team_national")
    val teamNational: Boolean,
    @SerializedName("team_region")
    val teamRegion: TeamRegion,
    @SerializedName("team_sex")
    val teamSex: String,
    @SerializedName("trend")
    val trend: List<String>,
    @SerializedName("wins")
    val wins: Int,
    @SerializedName("team_badge_url")
    val teamBadgeUrl: String? = null
)
