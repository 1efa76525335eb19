package app.onboarding3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsContextHolder
import app.state.ChatMessageState
import app.navigation.login.LoginEditPhoneNumberStep
import app.navigation.login.LoginPhoneInputStep
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.detectCountry
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.signal
import se.velrivik.pitch.utils.switchMap
import se.velrivik.pitch.utils.toLiveData

/**
 * Holds the phone login flow: country, number, OTP request and the resend countdown.
 */
class LoginViewModel(app: Application) : AppComponentViewModel(app) {

    val timerRunningSubject = BehaviorSubject.create<Boolean>()

    val selectedCountry = MutableLiveData<Country>(null)
    val phoneNumber = MutableLiveData<String>()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val errors: ChatMessageState<Throwable> = ChatMessageState()

    /**
     * Mirrors timerRunningSubject for UI observers; requestOtp and OtpSendAction push values into
     * the subject.
     */
    val timerRunning: LiveData<Boolean> = timerRunningSubject.hide().toLiveData()
    val otpScreenEvent: ChatMessageState<Unit> = ChatMessageState()
    val finishEvent: ChatMessageState<Unit> = ChatMessageState()
    val resetEvent: ChatMessageState<Unit> = ChatMessageState()
    val dismissEvent: ChatMessageState<Unit> = ChatMessageState()
    @JvmField val resendEnabled = MutableLiveData<Boolean>(false)

    /**
     * True once a code went out for the number (the sheet asks for the code and hides the next
     * button); false before, while a first request runs and after "edit phone number". The timer
     * subject carries exactly that: OtpSendAction pushes true, a new request and the edit span false.
     */
    @JvmField val otpStep: LiveData<Boolean> = timerRunning

    /** Whether the resend button is offered (the countdown has run out). */
    @JvmField val canResend: LiveData<Boolean> = resendEnabled

    val countdownText = MutableLiveData<String>("0:30")

    /** Keeps the signed-in user's id as the app's account (MultiMapper kind 17). */
    val accountRepository: app.data.AccountRepository
        get() = app.data.AccountRepository(app.di.AppComponent[appContext].accountAuthenticator)

    /** Requests the confirmation of an unconfirmed user (MultiMapper kind 17). */
    val confirmationRepository: app.data.ConfirmationRepository
        get() = app.data.ConfirmationRepository(pitchApi)

    /**
     * Countries are fetched only on first access of the lazy value, not when the view model is
     * built.
     */
    val countryLazy = lazy { Country.getAll(appContext) }

    /**
     * Recomputed whenever the number changes, and whenever the country changes afterwards.
     */
    val fullPhoneNumber = phoneNumber.switchMap {
        selectedCountry.map(CountryDialCodeMapper(it))
    }

    init {
        // The default country is stored on creation; the subscription is kept with the view
        // model's disposables.
        addDisposable(detectCountry(app).subscribeBy(onSuccess = { saveCountry(it) }))
    }

    fun buildFullNumber(): String? {
        // Returns null until both a country and a number are set, e.g. "+46" and "701234567" give
        // "+46701234567".
        val dialCode = selectedCountry.value?.dialCode ?: return null
        val number = phoneNumber.value ?: return null
        return "$dialCode$number"
    }

    fun saveCountry(country: Country) {
        // postValue delivers later on the main thread, so selectedCountry.value may still hold the
        // old country right after this call.
        LoginPhoneInputStep.setCountryCode(country.code, AnalyticsContextHolder.context)
        selectedCountry.postValue(country)
    }

    /**
     * The sheet's actions. resend (the resend button) asks for a new code at once. Otherwise (the
     * next button, an edit of the number) a code is asked for once the number is a valid one for
     * the country, and not again while a request runs or a code is out.
     */
    fun submit(resend: Boolean) {
        if (resend) {
            requestOtp(true)
            return
        }
        if (loading.value == true || otpStep.value == true) return
        if (isNumberValid()) requestOtp(false)
    }

    private fun isNumberValid(): Boolean = runCatching {
        PhoneNumberUtil.getInstance().run { isValidNumber(parse(buildFullNumber(), selectedCountry.value?.code)) }
    }.getOrDefault(false)

    /**
     * Signs in with the code texted to the number: the backend's session tokens are stored, the
     * user is loaded, and MultiMapper (kind 17) keeps the account and leads on (a confirmed user
     * finishes the login, any other goes through its confirmation). Loading ends either way
     * (DeferredAction kind 5); the outcome is tracked by LoginSuccessHandler or LoginErrorHandler.
     */
    fun confirmOtp(code: String) {
        val fullNumber = buildFullNumber() ?: return
        loading.postValue(true)
        val request = se.velrivik.pitch.model.entities.request.ConfirmPhoneRequest(code, fullNumber, userRepository.deviceRepository.deviceUuidSalted())
        setDisposable(
            "confirmOtp",
            pitchApi.confirmPhone(request)
                .doOnSuccess { userRepository.saveAuthToken(it) }
                .flatMap { se.velrivik.pitch.model.CurrentUser.fetchUserStream() }
                .flatMapCompletable { app.pipeline.MultiMapper(this).apply(it) as io.reactivex.Completable }
                .doFinally { app.quiz2.DeferredAction(this).run() }
                .subscribeBy(onError = LoginErrorHandler(this), onComplete = LoginSuccessHandler(this))
        )
    }

    /**
     * silent marks a resend: it skips attempt tracking and leaves the timer state as it is.
     */
    fun requestOtp(silent: Boolean) {
        if (silent) {
            LoginEditPhoneNumberStep.track(AnalyticsContextHolder.context)
        }

        // The number has to parse and pass the check before an OTP is requested
        runCatching {
            // Any exception here, or a failed check, moves on to onFailure, so no OTP request is
            // made.
            PhoneNumberUtil.getInstance().run { if (!isValidNumber(parse(buildFullNumber(), selectedCountry.value?.code))) throw IllegalArgumentException() }
        }.onSuccess {
            // If the full number cannot be built, nothing is sent and loading stays false.
            buildFullNumber()?.let { fullNumber ->

                if (!silent) timerRunningSubject.onNext(false)
                loading.postValue(true)

                setDisposable(
                    "sendOtp",
                    userRepository.sendOtp(fullNumber).doFinally {
                        // Runs on both error and completion, so loading is always cleared.
                        loading.postValue(false)
                    }.subscribeBy(
                        onError = OtpSendErrorHandler(this, silent),
                        onComplete = OtpSendAction(silent, this)
                    )
                )
            }
        }.onFailure {
            // Only a non-silent attempt is recorded as failed.
            dismissEvent.signal()
            if (!silent) LoginPhoneInputStep.recordAttempt(AnalyticsContextHolder.context, false)
        }
    }
}
