/*
 * Gson model pairing a success flag and season with a category list typed nullable, so callers
 * must handle null.
 */
package se.velrivik.pitch.model.entities.renrovel

import live.stream.theq.theqkit.data.sdk.Category
import com.google.gson.annotations.SerializedName

data class SeasonLeaderboard (
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("season")
    val season: Season,

    @SerializedName("categories")
    val categories: List<Category>?)
