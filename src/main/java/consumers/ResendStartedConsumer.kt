package consumers

import app.mail.MailVerificationViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** The verification mail request starts: the sheet shows it as sending (its buttons wait). */
class ResendStartedConsumer(private val viewModel: MailVerificationViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.sending.postValue(true)
    }
}
