package app.data

import api.GwenApi
import api.PitchApi
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.GwenUserProgression

/**
 * Missing in the first commit; written from its callers (app.pipeline.MultiMapper): the calls of a
 * user session, the gamification login and the user's progression.
 */
class SessionApi(private val forzaApi: PitchApi, private val gwenApi: GwenApi) {
    fun loadSession() = forzaApi.loginGamification()

    fun loadData(): Single<List<GwenUserProgression>> = gwenApi.getCharacterProgression()
}
