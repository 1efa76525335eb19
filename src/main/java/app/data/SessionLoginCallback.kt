package app.data

import io.reactivex.functions.Consumer
import se.velrivik.pitch.gwen.model.GwenAuthResponse

/**
 * Keeps the gamification token of a successful login (a null token removes the stored one).
 */
class SessionLoginCallback(private val repository: UserSessionRepository) : Consumer<GwenAuthResponse> {
    override fun accept(response: GwenAuthResponse) {
        repository.authApi.setGwenAuthToken(response.token)
    }
}
