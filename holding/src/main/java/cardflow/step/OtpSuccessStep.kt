package cardflow.step

import analytics.AnalyticsContext
import analytics.EventParam
import app.phone.OtpInputStep

object OtpSuccessStep : OtpInputStep(null, "glpOTPsuccess") {
    override fun getNextSteps(context: AnalyticsContext): List<EventParam> {
        // Copied first so the parent's list is never changed; OTP_CONFIRMED always goes last.
        return super.getNextSteps(context).toMutableList().apply {
            add(CardStep.OTP_CONFIRMED)
        }
    }
}
