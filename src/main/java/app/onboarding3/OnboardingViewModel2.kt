/*
 * Drives a step-by-step onboarding chat. It holds the user's entries in a ChatInputState form and
 * exposes one-shot event streams that the screen observes. At creation it prefills the form from
 * the first emitted user. submitAnswer turns the form and current step into a payload and posts
 * it, with its answer and step, as an OnPostNext event. trackAnswer reports per-step analytics and
 * takes an already built payload if one is given, otherwise rebuilding it. Picking a birthday
 * stores the date and starts a lookup whose best-ranked player is posted to the form.
 */
package app.onboarding3

import analytics.AnalyticsContextHolder
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.BirthdayEvent
import app.analytics.events.GenderEvent
import app.content.ChatInputState
import app.onboarding.payload.createPayload
import app.onboarding4.CardInputFirst
import app.onboarding4.CardInputLast
import app.onboarding4.EmailInput
import app.onboarding4.FavouritePlayerSelectAlt
import app.onboarding4.InformationOffers
import app.onboarding4.LoginOnOnboarding
import app.onboarding4.OtpInput
import app.onboarding4.PhoneNumberInput
import app.onboarding4.PrivacyPolicy
import app.onboarding4.TermsOfService
import app.prefs.AppPreferences
import app.state.ChatMessageState
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.onboarding.OnboardingStepAnswerPayload
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.mapLiveData
import java.util.Date

class OnboardingViewModel2(app: Application) : AppComponentViewModel(app) {

    /**
     * The preferences are opened only on first access; lazyApi and state return the same Lazy, so
     * they are created at most once.
     */
    val lazyApi = lazy { AppPreferences.getInstance(appContext) }

    /** The app preferences (lazily opened), where the onboarding keeps its one-shot flags. */
    val state: Lazy<AppPreferences>
        get() = lazyApi

    val nextStepEvent = ChatMessageState<Unit>()
    @JvmField
    val onboardingForm = ChatInputState()
    val skipStepEvent = ChatMessageState<Unit>()
    /**
     * Carries the payload built by submitAnswer together with the answer and step it was built
     * from.
     */
    val postNextEvent = ChatMessageState<OnPostNext>()
    val errorEvent = ChatMessageState<Throwable>()
    val loginEvent = ChatMessageState<Unit>()
    val completedEvent = ChatMessageState<Unit>()
    val closeEvent = ChatMessageState<Unit>()

    /** The phone step's "resend code" was tapped (PhoneInputBinding). */
    @JvmField
    val resendSignal = ChatMessageState<Unit>()

    /** The phone step's terms link was tapped (PhoneInputBinding). */
    @JvmField
    val termsSignal = ChatMessageState<Unit>()

    /** The player found to share the picked birthday (null until one is found). */
    val birthdayEvent: androidx.lifecycle.LiveData<se.velrivik.pitch.model.entities.response.Player?>
        get() = onboardingForm.birthdayMatchPlayer

    val postOnboardingMessages = MutableLiveData<List<PostOnboardingMessages.Message>>()
    val filteredPostOnboardingMessages = MediatorLiveData<List<PostOnboardingMessages.Message>>()

    init {
        // Forwards only non-empty lists, so posting null or an empty list keeps the previous
        // filtered value; posting [] after [m1] still shows [m1].
        filteredPostOnboardingMessages.addSource(postOnboardingMessages) {
            if (!it.isNullOrEmpty()) filteredPostOnboardingMessages.value = it
        }
        // take(1L) reads only the first emitted user, so later user changes don't refill the form;
        // a user with no onboardingDetails leaves the form as it is.
        addDisposable(
            CurrentUser.userFlow.take(1L).subscribeBy(onNext = {
                it.value?.onboardingDetails?.run {
                    // postValue is used because it may be called from any thread, not just the
                    // main one.
                    onboardingForm.player.postValue(getFavoritePlayer())
                    onboardingForm.firstName.postValue(firstName)
                    onboardingForm.lastName.postValue(lastName)
                    onboardingForm.gender.postValue(gender)
                    onboardingForm.phone.postValue(phone)
                }
            })
        )
    }


    data class OnPostNext(
        val payload: OnboardingStepAnswerPayload,
        val answer: Answer?,
        val step: Step
    )

    fun submitAnswer(answer: Answer?, currentStep: Step) {
        /**
         * createPayload runs directly here, so if it throws, the exception reaches the caller and
         * no event is posted.
         */
        val answerPayload = createPayload(onboardingForm, currentStep, answer, appContext)

        postNextEvent.postValue(OnPostNext(answerPayload, answer, currentStep))
    }

    fun trackAnswer(success: Boolean, answer: Answer?, currentStep: Step, providedPayload: OnboardingStepAnswerPayload?) {
        // A failed rebuild is logged and leaves the payload null; steps that read the payload then
        // track nothing, while the other steps still track.
        val answerPayload = providedPayload
            ?: runCatching { createPayload(onboardingForm, currentStep, answer, appContext) }
                .onFailure { throwable ->
                    logger(this).debug.logError("Could not get payload on answer attempt result: success=$success. Error: ${throwable.localizedMessage}", throwable)
                }
                .getOrNull()

        val analytics = AnalyticsContextHolder

        when (currentStep) {
            // Only a positive answer is tracked; a null answer or any other type falls through to
            // nothing.
            Step.WELCOME -> when (answer?.type) {
                Answer.Type.POSITIVE -> analytics.track(LoginOnOnboarding)
                else -> Unit
            }
            Step.SELECT_FAVORITE_PLAYER -> if (success) {
                // This return leaves trackAnswer at once when the payload isn't a Player or has no
                // full name, so nothing is tracked.
                val playerName = (answerPayload as? OnboardingStepAnswerPayload.Player)
                    ?.player?.fullName
                    ?: return
                FavouritePlayerSelectAlt.trackSelectedPlayer(AnalyticsContextHolder.context, playerName)
            }
            Step.ACCEPT_TERMS_CONDITIONS -> analytics.track(TermsOfService(success))
            Step.ACCEPT_PRIVACY_POLICY -> analytics.track(PrivacyPolicy(success))
            // The first-name step tracks only on success, while the surname step below tracks on
            // every result.
            Step.INPUT_USER_NAME -> if (success) {
                analytics.track(CardInputFirst)
            }
            Step.INPUT_USER_SURNAME -> analytics.track(CardInputLast)
            Step.SELECT_JERSEY -> {
                // A null answer or a gender without an analytics mapping logs a warning instead of
                // tracking.
                val gender = answer?.gender?.toAnalyticsGender()
                if (gender != null) {
                    analytics.track(GenderEvent(gender))
                } else {
                    Loggers.logger.w("Couldn't get gender for analytics from answer: $answer")
                }
            }
            Step.INPUT_PHONE_NUMBER -> PhoneNumberInput.result.track(AnalyticsContextHolder.context, success)
            Step.INPUT_OTP_NUMBER -> OtpInput.result.track(AnalyticsContextHolder.context, success)
            Step.SELECT_BIRTHDAY -> {
                // Requires a Birthday payload; a null or other payload tracks nothing.
                (answerPayload as? OnboardingStepAnswerPayload.Birthday)?.let {
                    analytics.track(BirthdayEvent(it.date))
                }
            }
            // Requires a Text payload; a null or other payload tracks nothing.
            Step.INPUT_EMAIL -> (answerPayload as? OnboardingStepAnswerPayload.Text)?.let { analytics.track(EmailInput(it.text)) }
            // A null answer counts as a decline and tracks false.
            Step.ALLOW_CLUB_UPDATES -> analytics.track(InformationOffers(answer?.type == Answer.Type.POSITIVE))
            else -> Unit
        }




    }


    fun onBirthdaySelected(date: Date) {
        onboardingForm.birthday.postValue(date)

        // The lookup is registered under the fixed key "birthdayMatch". The results are ranked by
        // BirthdayComparator and the first one is posted; an empty result posts null, which clears
        // any earlier match. An error is only logged, so the previous match stays.
        setDisposable(
            "birthdayMatch",
            userRepository.getBirthdayMatch(date).subscribeBy(
                onError = { throwable ->
                    logger(this).debug.logError(throwable.toString(), throwable)
                },
                onSuccess = { results ->
                    val match = results
                        .sortedWith(BirthdayComparator())
                        .firstOrNull()
                    onboardingForm.birthdayMatchPlayer.postValue(match)
                }
            )
        )
    }
}
