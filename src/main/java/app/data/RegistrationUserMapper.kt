package app.data

import io.reactivex.functions.Function
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

/**
 * The newly registered guest becomes the current user.
 */
object RegistrationUserMapper : Function<User, User> {
    override fun apply(user: User): User {
        CurrentUser.setUser(user)
        return user
    }
}
