package mailverification

import app.mail.MailVerificationViewModel
import app.mail.MailVerificationViewModel.MailVerificationState
import app.sharing.ResultError
import retrofit2.HttpException
import se.velrivik.pitch.model.ForzaException

/**
 * The outcomes of the mail verification sheet's two requests (resend the verification mail, save a
 * new address), as the sheet's binding subscribes them.
 */

/** A failed request as the sheet's error dialog shows it: 401 asks to sign in again. */
internal fun mailResultError(throwable: Throwable): ResultError = when {
    throwable is HttpException && throwable.code() == 401 || throwable is ForzaException && throwable.statusCode == 401 -> ResultError.LoginFailure(cause = throwable)
    throwable is HttpException -> ResultError.ServerFailure(cause = throwable)
    else -> ResultError.UnknownFailure(cause = throwable)
}

/** The verification mail could not be sent. */
class ResendError(private val viewModel: MailVerificationViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errorEvent.postValue(mailResultError(throwable))
    }
}

/** The verification mail went out: the sheet says so. */
class ResendSuccess(private val viewModel: MailVerificationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emailSentState.postValue(null)
    }
}

/** The new address could not be saved. */
class SendEmailError(private val viewModel: MailVerificationViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errorEvent.postValue(mailResultError(throwable))
    }
}

/**
 * The new address is saved (the server mails it a verification link): the sheet shows the address
 * it verifies, leaves the change-mail state and says the mail was sent.
 */
class SendEmailSuccess(private val viewModel: MailVerificationViewModel, private val email: String) : () -> Unit {
    override fun invoke() {
        viewModel.email.postValue(email)
        viewModel.stateEvents.onNext(MailVerificationState.INIT)
        viewModel.emailSentState.postValue(null)
    }
}
