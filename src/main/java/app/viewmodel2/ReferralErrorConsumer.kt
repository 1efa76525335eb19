package app.viewmodel2

import se.velrivik.pitch.utils.logger

/** A failed referral is logged; the id stays stored and is sent on the next resume. */
class ReferralErrorConsumer(private val viewModel: AppSessionViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.error.log("Referral Id sending failed: ${error.message}", error)
    }
}
