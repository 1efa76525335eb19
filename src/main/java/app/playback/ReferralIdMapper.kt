package app.playback

import io.reactivex.functions.Function
import se.velrivik.pitch.utils.NullableValue

/** The stored referral id; an empty preference means none. */
object ReferralIdMapper : Function<String, NullableValue<String>> {
    override fun apply(referralId: String) = NullableValue(referralId.takeIf { it.isNotBlank() })
}
