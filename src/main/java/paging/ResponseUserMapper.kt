package paging

import io.reactivex.functions.Function
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

/**
 * The user fetched after the mute call becomes the current user.
 */
object ResponseUserMapper : Function<User, User> {
    override fun apply(user: User): User {
        CurrentUser.setUser(user)
        return user
    }
}
