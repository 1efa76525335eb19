/*
 * Turns a fetched user into a Completable that makes it the current user.
 */
package handlers

import app.data.UserRepository
import io.reactivex.Completable
import io.reactivex.functions.Function
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

/**
 * The fetched user becomes the current user.
 */
class CurrentUserSaver(@Suppress("unused") private val repository: UserRepository) : Function<User, Completable> {
    /**
     * fromAction defers setUser until subscription; no subscriber, no change.
     */
    override fun apply(user: User): Completable = Completable.fromAction { CurrentUser.setUser(user) }
}
