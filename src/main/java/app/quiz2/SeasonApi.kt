package app.quiz2

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import se.velrivik.pitch.model.entities.renrovel.SeasonLeaderboard

/**
 * The trivia service's season leaderboard, read by TheQGameManager.fetchCategories (RxJava 2,
 * like the call adapter of the trivia Retrofit).
 */
interface SeasonApi {
    @GET("seasons/current")
    fun getSeasonLeaderboard(
        @Query("partnerCode") partnerCode: String,
        @Query("public") isPublic: Boolean,
        @Query("filterGame") filterGame: Boolean
    ): Single<SeasonLeaderboard>
}
