package paging

import io.reactivex.Single
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.User

/**
 * The user's notifications_muted state, as the server now has it.
 */
object MutedStateMapper : Function<User, Single<Boolean>> {
    override fun apply(user: User): Single<Boolean> = Single.just(user.notificationsMuted)
}
