package app.quiz2

import io.reactivex.rxjava3.functions.Function
import live.stream.theq.theqkit.data.sdk.Category
import live.stream.theq.theqkit.data.sdk.GameResponse
import se.velrivik.pitch.model.entities.renrovel.SeasonLeaderboard
import se.velrivik.pitch.utils.NullableValue

/**
 * Picks the leaderboard category of the given game out of the season leaderboard; empty when the
 * season has no category for it.
 */
class MappingFunction(private val gameResponse: GameResponse) : Function<SeasonLeaderboard, NullableValue<Category>> {
    override fun apply(leaderboard: SeasonLeaderboard): NullableValue<Category> =
        NullableValue(leaderboard.categories?.firstOrNull { it.id == gameResponse.id })
}
