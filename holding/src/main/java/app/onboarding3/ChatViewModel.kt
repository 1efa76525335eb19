package app.onboarding3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.ActionRunnable
import app.data.ActiveStepAction
import app.state.ChatMessageState
import app.pipeline.ResponseMapper3
import app.events.ViewState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.chat.StepAnswerModel
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.asLiveData
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toEvent

/**
 * Holds the onboarding chat: steps, reactions, keyboard and the submit and view states.
 */
class ChatViewModel(app: Application) : AppComponentViewModel(app) {

    val chatSteps = ObservableArrayList<ChatStep>()
    val reactions: MutableLiveData<List<Reaction>> = MutableLiveData<List<Reaction>>()
    val keyboard: MutableLiveData<ChatKeyboard> = MutableLiveData<ChatKeyboard>()
    val currentStep: MutableLiveData<Step> = MutableLiveData<Step>()
    val uiState: ChatMessageState<ViewState> = ChatMessageState()
    /**
     * Starts with an empty value, so new subscribers receive a value at once.
     */
    val submitResult: ChatMessageState<NullableValue<Throwable>> =
        BehaviorSubject.createDefault(NullableValue<Throwable>(null)).toEvent()

    init {
        currentStep.map { it?.needCard ?: false }
    }

    /**
     * Contact of the newest step; null when there are no steps.
     */
    val contact = chatSteps.asLiveData().map { it.toList() }.map { it.lastOrNull() }.map { it?.contact }

    /**
     * Uses the last active step, which need not be the last step; with none active, stepNumber and
     * totalSteps are null.
     */
    private val activeChatStep = chatSteps.asLiveData().map { it.lastOrNull { it.active } }
    val stepNumber = activeChatStep.map { it?.currentStepNumber }
    val totalSteps = activeChatStep.map { it?.totalSteps }

    /**
     * Builds a new list from the current reactions, empty if unset, plus the new one.
     */
    fun addReaction(reaction: Reaction) = reactions.postValue(reactions.value.orEmpty().toMutableList().apply {
        add(reaction)
    })

    fun submitAnswer(stepAnswerModel: StepAnswerModel): Single<ChatActiveStep> = forzaApiWrapper.api.answerStep(stepAnswerModel.stepId, stepAnswerModel.stepAnswer).map(
        ResponseMapper3.ACTIVE_STEP)

    /**
     * The token action runs first and only when a token is present; the new steps are then added
     * with animation.
     */
    fun completeStep(activeStep: ChatActiveStep): Completable =
        (if (activeStep.token != null) Completable.fromAction(ActionRunnable(this, activeStep.token)) else Completable.complete())
            .e(addSteps(activeStep.fullStepsList, true)).j(
                ActiveStepAction(this, activeStep))

    /**
     * Reactions of all given steps are flattened in step order before playback.
     */
    fun addSteps(steps: List<ChatStep>, animate: Boolean): Completable =
        Completable.fromAction(ActionRunnable(this, steps)).f(Single.just(steps.map { it.reactions }.flatten())).l(
            ReactionPlayer(animate, this))
}
