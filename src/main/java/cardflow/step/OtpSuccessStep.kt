/*
 * OTP input step passing glpOTPsuccess that copies the parent's providers into a mutable list and
 * appends OTP_CONFIRMED last.
 */
package cardflow.step

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.phone.OtpInputStep

object OtpSuccessStep : OtpInputStep(null, "glpOTPsuccess") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return super.getProviders(context).toMutableList().apply {
            add(CardStep.OTP_CONFIRMED)
        }
    }
}
