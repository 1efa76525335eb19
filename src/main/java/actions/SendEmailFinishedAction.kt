package actions

import app.mail.MailVerificationViewModel
import io.reactivex.functions.Action

/** Saving the new address is over (saved or failed): the sheet stops showing it as sending. */
class SendEmailFinishedAction(private val viewModel: MailVerificationViewModel) : Action {
    override fun run() {
        viewModel.sending.postValue(false)
    }
}
