package app.pipeline

import app.zenraria.RenroVelUpdater
import io.reactivex.rxjava3.functions.Function
import live.stream.theq.theqkit.data.sdk.GameResponse
import se.velrivik.pitch.model.entities.renrovel.RenroVel

/**
 * Publishes the fetched trivia games as live quizzes on the updater and passes the games on
 * unchanged (the next step schedules the next poll from them).
 */
class RenroVelMapper(private val updater: RenroVelUpdater) : Function<List<GameResponse>, List<GameResponse>> {
    override fun apply(games: List<GameResponse>): List<GameResponse> {
        updater.quizzes.onNext(games.map(RenroVel::fromGameResponse))
        return games
    }
}
