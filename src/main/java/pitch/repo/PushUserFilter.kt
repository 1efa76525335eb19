package pitch.repo

import io.reactivex.functions.Predicate
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.NullableValue

/** Only a confirmed user has a push token registered. */
object PushUserFilter : Predicate<NullableValue<UserStatus>> {
    override fun test(status: NullableValue<UserStatus>) = status.value == UserStatus.CONFIRMED
}
