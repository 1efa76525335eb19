package api

import ag.t_2
import retrofit2.http.GET
import retrofit2.http.Headers
import se.velrivik.pitch.gwen.model.Achievement
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.model.entities.response.GwenUserProgression

interface GwenApi {
  /**
   * TimeoutInterceptor reads and strips these headers, giving these calls 15-second connect, read
   * and write limits.
   */
  @GET("api/level")
  @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000")
  fun getLevel(): t_2<Level>

  @GET("api/achievement")
  @Headers("CONNECT_TIMEOUT:15000", "READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000")
  fun getAchievements(): t_2<List<Achievement>>

  @GET("api/character/progression")
  fun getCharacterProgression(): t_2<List<GwenUserProgression>>
}
