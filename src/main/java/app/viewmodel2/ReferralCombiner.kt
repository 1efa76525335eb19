package app.viewmodel2

import io.reactivex.functions.BiFunction
import se.velrivik.pitch.utils.NullableValue

/** The referral id to send: the stored one once the user is confirmed, none before. */
class ReferralCombiner : BiFunction<Boolean, NullableValue<String>, NullableValue<String>> {
    override fun apply(confirmed: Boolean, referralId: NullableValue<String>): NullableValue<String> =
        if (confirmed) referralId else NullableValue(null)
}
