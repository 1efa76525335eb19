package app.mail

import android.app.Application
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.UserRepository
import app.sharing.ResultError
import app.state.ChatMessageState
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.toLiveData

/**
 * The e-mail verification sheet: the address to verify, whether the user is changing it, and
 * the outcome of sending. The layout's binding reads the fields and starts the requests.
 */
class MailVerificationViewModel(app: Application) : AppComponentViewModel(app) {

    enum class MailVerificationState(@StringRes val titleRes: Int) {
        INIT(R.string.message_verify_your_email),
        CHANGE_MAIL(R.string.hint_enter_email)
    }

    /** Where the sheet's state changes come in (the change-mail link, back, arguments). */
    @JvmField
    val stateEvents: BehaviorSubject<MailVerificationState> = BehaviorSubject.createDefault(MailVerificationState.INIT)

    @JvmField
    val state: LiveData<MailVerificationState> = stateEvents.toLiveData()

    @JvmField
    val email = MutableLiveData<String?>(CurrentUser.user?.email)

    /** The address the verification goes to, shown under the message. */
    @JvmField
    val subtitle: LiveData<String?> = email

    @JvmField
    val sendEnabled: LiveData<Boolean> = email.mapLiveData { !it.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    /** The send button shows only while a new address is being entered. */
    @JvmField
    val hideSend: LiveData<Boolean> = state.mapLiveData { it != MailVerificationState.CHANGE_MAIL }

    @JvmField
    val sending = MutableLiveData(false)

    /** The same flag as [sending]: set while a verification request runs. */
    @JvmField
    val loading: MutableLiveData<Boolean> = sending

    val errorEvent = ChatMessageState<ResultError>()

    val emailSentState = ChatMessageState<Void?>()

    val accountRepository: UserRepository
        get() = userRepository
}
