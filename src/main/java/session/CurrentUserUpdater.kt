package session

import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

/**
 * The user the server answered with becomes the current user.
 */
object CurrentUserUpdater : Consumer<User> {
    override fun accept(user: User) {
        CurrentUser.setUser(user)
    }
}
