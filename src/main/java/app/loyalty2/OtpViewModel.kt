/*
 * Drives the OTP confirmation screen. A thirty-second countdown enables resending once it runs
 * out. verifyOtp sends a four-digit code to the API and records each outcome for analytics. A
 * successful response goes to verifyResult; on failure the error's localized message goes to
 * errorMessage.
 */
package app.loyalty2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
import app.data.ResultConsumer
import app.state.ChatMessageState as ActionState
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.request.LoyaltyVerifyOtpRequest
import se.velrivik.pitch.model.entities.response.LoyaltyVerifyOtpResponse
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.logger
import cardflow.step.OtpSuccessStep
import analytics.AnalyticsContextHolder

class OtpViewModel(app: Application) : AppComponentViewModel(app) {
    val otp = MutableLiveData("")
    val isResendEnabled = MutableLiveData(false)
    val timerText = MutableLiveData("0:30")
    val verifyResult = ActionState<LoyaltyVerifyOtpResponse>()
    val errorMessage = MutableLiveData<String>()
    val isSending = MutableLiveData(false)

    fun startTimer() {
        // interval emits 0 to 29, one per second, and tick n shows 0:(29-n) zero-padded: tick 25
        // shows 0:04, the last shows 0:00, then completion enables resend.
        addDisposable(
            "timer",
            Observable.interval(1, TimeUnit.SECONDS)
                .take(30)
                .doOnSubscribe(ResultConsumer(this))
                .subscribeBy(
                    onError  = { logger.error.log(it.message.toString(), it) },
                    onComplete = { isResendEnabled.postValue(true) },
                    onNext = {
                        val secs = (29 - it).toString().let { s -> if (s.length == 1) "0$s" else s }
                        timerText.postValue("0:$secs")
                    },
                ),
        )
    }

    fun verifyOtp(otp: String) {
        // Codes of any length other than four are ignored without feedback.
        if (otp.length != 4)
            return
        // This uses value rather than postValue, so verifyOtp must be called on the main thread;
        // the field is cleared before the request.
        this.otp.value = ""
        addDisposable(
            "verify",
            secondaryApiRepository.api.verifyLoyaltyOtp(LoyaltyVerifyOtpRequest(otp))
                .subscribeBy(
                    onError = {
                        OtpSuccessStep.recordAttempt(AnalyticsContextHolder.context, false)
                        logger.error.log("Couldn't verify otp", it)
                        errorMessage.postValue(it.localizedMessage)
                    },
                    onSuccess = {
                        OtpSuccessStep.recordAttempt(AnalyticsContextHolder.context, true)
                        verifyResult.postValue(it)
                    },
                ),
        )
    }
}
