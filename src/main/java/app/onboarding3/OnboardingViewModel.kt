/*
 * Holds the onboarding screen's state as LiveData: messages, the current step, title, subtitle,
 * and one-shot events for closing, success, variants and confirmation. Several values are kept in
 * RxJava BehaviorSubjects and exposed through toLiveData adapters, so observers see the latest
 * emission. Construction first clears any subscriptions the base model holds.
 */
package app.onboarding3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import app.content.ProfileData
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import se.velrivik.pitch.model.LoginStep
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.onboarding.OnboardingStep
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.asLiveData
import se.velrivik.pitch.utils.combineWith
import se.velrivik.pitch.utils.currentLocale
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.toOptionalLiveData

class OnboardingViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Runs before every property declared below is initialized, so initialize may only touch state
     * from the base class.
     */
    init {
        initialize()
    }

    /**
     * Starts from a clean state: disposes and forgets every keyed and grouped subscription held so
     * far (none on construction; also for starting over).
     */
    private fun initialize() {
        disposableMap.values.forEach { it.dispose() }
        disposableMap.clear()
        disposables.clear()
    }

    private val _messages = MutableLiveData<List<PostOnboardingMessages.Message>>()

    val messages: MutableLiveData<List<PostOnboardingMessages.Message>> = _messages

    /**
     * True only when the message list is non-null and has at least one entry.
     */
    val hasMessages = messages.map { !it.isNullOrEmpty() }

    private val _onboardingState = ObservableArrayList<OnboardingStep>()
    /**
     * Starts as false, so observers get a value at once.
     */
    private val expectedStep = BehaviorSubject.createDefault(false)
    /**
     * Starts with an empty wrapper, meaning no step is pending yet.
     */
    private val pendingStep = BehaviorSubject.createDefault(NullableValue<OnboardingStep>(null))

    /**
     * Created with no default, so onboardingStep has no value until the first step is emitted.
     */
    private val _onboardingStep = BehaviorSubject.create<OnboardingStep>()
    val onboardingStep: LiveData<OnboardingStep> = _onboardingStep.toLiveData()

    private val _title = BehaviorSubject.create<String>()
    val title: LiveData<String> = _title.toLiveData()

    private val _subtitle = BehaviorSubject.create<String>()
    val subtitle: LiveData<String> = _subtitle.toLiveData()

    private val _activeState = MutableLiveData<List<OnboardingStep>>(emptyList())

    private val variant = MutableLiveData<LoginStep?>()
    val variants = ChatMessageState<LoginStep?>()

    val closeEvent = ChatMessageState<Unit>()

    val success = ChatMessageState<Boolean>()

    private val clubGroups: MutableLiveData<List<Any>?> = MutableLiveData()

    private val profileData = ProfileData()

    /**
     * Recomputes whenever the active list or the observable step list changes.
     */
    private val stepState = _activeState.combineWith(_onboardingState.asLiveData())

    private val pendingStepValue = pendingStep.toOptionalLiveData()

    private val expectedStepValue = expectedStep.toLiveData()

    fun updateVariant(variant: LoginStep) {
        // Posts to the public variants state, so callers off the main thread are allowed and
        // delivery happens later on the main thread.
        variants.postValue(variant)
    }

    val needConfirm = MutableLiveData<Boolean>()
    val confirmResult = ChatMessageState<Unit?>()

    /**
     * Formats and parses day values as four-digit year, month, then day, using the app's current
     * locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", appContext.currentLocale())

    /**
     * hide() exposes only the stream, so the subject cannot be cast back and fed from outside.
     */
    private val optionalValue = BehaviorSubject.create<NullableValue<Any>>().hide().toOptionalLiveData()

    private val plainValue = BehaviorSubject.create<Any>().hide().toLiveData()
}
