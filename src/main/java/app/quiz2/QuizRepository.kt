package app.quiz2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import live.stream.theq.theqkit.data.sdk.Category
import live.stream.theq.theqkit.data.sdk.GameResponse
import se.velrivik.pitch.utils.NullableValue

/**
 * The live trivia games: signing in to the trivia service, the games and the season leaderboard.
 */
interface QuizRepository {
    /** Stops a running sign-in and resets the state. */
    fun clearCache()

    /** False while the trivia service refused the sign-in. */
    fun hasGames(): Boolean

    fun fetchGames(): Single<List<GameResponse>>

    /** Completes once signed in to the trivia service. */
    fun sync(): Completable

    fun fetchCategories(gameResponse: GameResponse): Single<NullableValue<Category>>
}
