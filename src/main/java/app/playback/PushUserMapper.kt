package app.playback

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.NullableValue

/** Push registration looks only at the user's status. */
object PushUserMapper : Function<User, NullableValue<se.velrivik.pitch.model.entities.response.UserStatus>> {
    override fun apply(user: User) = NullableValue(user.status)
}
