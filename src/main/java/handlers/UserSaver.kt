/*
 * Maps a user to an api update call carrying the request given at construction.
 */
package handlers

import app.data.UserRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.response.User

/**
 * Sends the update request for the given (current) user.
 */
class UserSaver(
    private val repository: UserRepository,
    private val request: UserRequest
) : Function<User, Single<User>> {
    /**
     * Only user.id is read; the emitted User comes from the api call.
     */
    override fun apply(user: User): Single<User> = repository.api.updateUser(user.id, request)
}
