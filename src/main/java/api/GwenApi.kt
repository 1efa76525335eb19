/*
 * Declares three Retrofit GET endpoints that return RxJava Singles. The level and achievement
 * calls carry CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers in the form
 * TimeoutInterceptor reads as 15000 ms timeouts.
 */
package api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import se.velrivik.pitch.gwen.model.Achievement
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.model.entities.response.GwenUserProgression

interface GwenApi {
  @GET("api/level")
  @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000")
  fun getLevel(): Single<Level>

  @GET("api/achievement")
  @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000")
  fun getAchievements(): Single<List<Achievement>>

  /**
   * Has no timeout headers, so TimeoutInterceptor leaves the chain's own timeouts in place.
   */
  @GET("api/character/progression")
  fun getCharacterProgression(): Single<List<GwenUserProgression>>
}
