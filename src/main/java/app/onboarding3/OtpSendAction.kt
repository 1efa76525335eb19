/*
 * Runs once requestOtp has sent a code. It marks the code as out, which stops submit from asking
 * again. It then starts the resend countdown and opens the code input.
 */
package app.onboarding3

import analytics.AnalyticsContextHolder
import app.countdown.CountdownHook
import app.navigation.login.LoginPhoneInputStep
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.utils.signal
import java.util.concurrent.TimeUnit

internal class OtpSendAction(private val resend: Boolean, private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        // The phone-input attempt is counted only for a first request, not for a resend.
        if (!resend) LoginPhoneInputStep.recordAttempt(AnalyticsContextHolder.context, true)
        viewModel.timerRunningSubject.onNext(true)
        // There are 60 ticks one second apart, with values 0 to 59, so CountdownFormatter shows
        // 0:59 down to 0:00. Resend is enabled when the interval completes, after about 60
        // seconds.
        viewModel.setDisposable(
            "timer",
            Observable.interval(1L, TimeUnit.SECONDS).take(60L).doOnSubscribe(CountdownHook(viewModel, 60L)).subscribeBy(
                onError = LoginErrorLogger(viewModel),
                onComplete = ResendEnabler(viewModel),
                onNext = CountdownFormatter(60L, viewModel)
            )
        )
        // The code input opens once a code went out (the first one, or a resend).
        viewModel.otpScreenEvent.signal()
    }
}
