package app.playback

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus

/** A referral is sent only for a confirmed user. */
object ReferralUserMapper : Function<User, Boolean> {
    override fun apply(user: User) = user.status == UserStatus.CONFIRMED
}
