package handlers

import app.data.UserRepository
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.model.entities.response.User

/**
 * Stores the session tokens a registration answered with (access token and refresh token).
 */
class RegistrationTokenHandler(private val repository: UserRepository) : Consumer<User> {
    override fun accept(user: User) {
        user.tokens?.let { repository.saveAuthToken(AuthToken(it.access, it.refresh)) }
    }
}
