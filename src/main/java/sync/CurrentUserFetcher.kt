package sync

import app.data.UserRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.User
import java.util.concurrent.Callable

/**
 * Fetches the current user (GET user/me) when subscribed.
 */
class CurrentUserFetcher(private val repository: UserRepository) : Callable<Single<User>> {
    override fun call(): Single<User> = repository.api.getCurrentUser()
}
