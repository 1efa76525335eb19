package se.velrivik.pitch.model.entities.renrovel

import live.stream.theq.theqkit.data.sdk.Category
import qc.b_2

/**
 * categories may be null, so callers must handle a missing list.
 */
data class SeasonLeaderboard (
    @b_2("success")
    val success: Boolean,

    @b_2("season")
    val season: Season,

    @b_2("categories")
    val categories: List<Category>?)
