package app.pipeline

import app.viewmodel2.AppSessionViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.request.ReferralRequest
import se.velrivik.pitch.utils.NullableValue

/** Sends the referral id once and then forgets it, so it is not sent again. */
class ReferralIdSender(private val viewModel: AppSessionViewModel) : Function<NullableValue<String>, CompletableSource> {
    override fun apply(referralId: NullableValue<String>): CompletableSource {
        val id = referralId.value ?: return Completable.complete()
        return viewModel.pitchApi.submitReferral(ReferralRequest(id))
            .doOnComplete { viewModel.appPreferences.referralId.clear() }
    }
}
