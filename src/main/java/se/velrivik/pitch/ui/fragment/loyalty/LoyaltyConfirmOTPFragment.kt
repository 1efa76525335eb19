/*
 * Runs the OTP confirmation screen with the toolbar hidden. Once the binding exists, it starts the
 * view model's timer and observes verifyResult with an OtpVerifiedHandler built on this fragment.
 * Whenever the fragment stops, it calls markLeftApp on OtpSuccessStep using the context held by
 * AnalyticsContextHolder.
 */
package se.velrivik.pitch.ui.fragment.loyalty

import android.os.Bundle
import androidx.fragment.app.viewModels
import analytics.AnalyticsContextHolder as ContextHolder
import app.databinding.LoyaltyConfirmOtpBinding
import app.loyalty.BaseViewModelFragment
import app.loyalty.OtpVerifiedHandler
import cardflow.step.OtpSuccessStep as otpSuccessStep
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.observeInFragmentView
import app.loyalty2.OtpViewModel

class LoyaltyConfirmOTPFragment :
    BaseViewModelFragment<LoyaltyConfirmOtpBinding>(R.layout.fragment_loyalty_confirm_otp) {

    override fun getToolbarTitle(): String = getString(R.string.loyalty_otp_title)

    val otpViewModel by viewModels<OtpViewModel>()


    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun onBindingCreated(binding: LoyaltyConfirmOtpBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // This runs on every binding creation, so a recreated view calls startTimer again.
        otpViewModel.startTimer()

        otpViewModel.verifyResult.observeInFragmentView(this, OtpVerifiedHandler(this))
    }

    override fun onStop() {
        super.onStop()

        // onStop also fires when another screen covers this one, not only when the app goes to the
        // background.
        otpSuccessStep.markLeftApp(ContextHolder.context)
    }
}
