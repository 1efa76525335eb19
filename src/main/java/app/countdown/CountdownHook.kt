package app.countdown

import app.onboarding3.LoginViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Runs when the resend countdown starts: resend is off and the full time is shown until the first
 * tick.
 */
class CountdownHook(private val viewModel: LoginViewModel, private val seconds: Long) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.resendEnabled.postValue(false)
        viewModel.countdownText.postValue("%d:%02d".format(seconds / 60, seconds % 60))
    }
}
