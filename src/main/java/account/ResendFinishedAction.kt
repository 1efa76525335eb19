package account

import app.mail.MailVerificationViewModel
import io.reactivex.functions.Action

/** The verification mail request is over (sent or failed): the sheet stops showing it as sending. */
class ResendFinishedAction(private val viewModel: MailVerificationViewModel) : Action {
    override fun run() {
        viewModel.sending.postValue(false)
    }
}
