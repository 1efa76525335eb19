package app.onboarding3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.CallbackRunnable as ActionRunnable
import app.data.ActionRunnable as ActiveStepAction
import app.state.ChatMessageState
import app.data.ResultMapper as ResponseMapper3
import app.events.ViewState
import app.content.ChatInputState
import app.events.LoadingState
import se.velrivik.pitch.model.entities.chat.StepAnswer
import se.velrivik.pitch.model.entities.onboarding.OnboardingStepAnswerPayload
import se.velrivik.pitch.model.entities.response.onboarding.Answer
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
import se.velrivik.pitch.utils.toChatMessageState as toEvent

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

    fun submitAnswer(stepAnswerModel: StepAnswerModel): Single<ChatActiveStep> = forzaApiWrapper.api.answerChatStep(stepAnswerModel.stepId, stepAnswerModel.stepAnswer).map(
        ResponseMapper3.ACTIVE_STEP).map { it as ChatActiveStep }

    /**
     * The token action runs first and only when a token is present; the new steps are then added
     * with animation.
     */
    fun completeStep(activeStep: ChatActiveStep): Completable =
        (if (activeStep.token != null) Completable.fromAction(ActionRunnable(this, activeStep.token)) else Completable.complete())
            .andThen(addSteps(activeStep.fullStepsList, true)).doOnComplete(
                ActiveStepAction(this, activeStep))

    /**
     * Reactions of all given steps are flattened in step order before playback.
     */
    fun addSteps(steps: List<ChatStep>, animate: Boolean): Completable =
        Completable.fromAction(ActionRunnable(this, steps)).andThen(Single.just(steps.map { it.reactions }.flatten())).flatMapCompletable(
            ReactionPlayer(animate, this))

    /** The keyboard, under the name GoBackListener clears it by. */
    val keyboardData: MutableLiveData<ChatKeyboard>
        get() = keyboard

    /**
     * Loads the chat so far and adds its steps without animation, then the active step (the bot's
     * messages before it and its keyboard); the chat is then idle, or shows the error state when the
     * load fails.
     */
    fun loadHistory() {
        uiState.postValue(LoadingState())
        setDisposable(
            "get_history",
            forzaApiWrapper.api.getChatHistory()
                .flatMapCompletable { addSteps(it.data, false) }
                .andThen(forzaApiWrapper.api.getActiveChatStep().map(ResponseMapper3.ACTIVE_STEP).map { it as ChatActiveStep })
                .flatMapCompletable { completeStep(it) }
                .subscribe(ChatIdleHandler(this), ChatErrorHandler(this))
        )
    }

    /**
     * Sends [payload] as the answer to [step] (its display answer's id and value), then plays the
     * steps of the reply. [onResult] gets the success or the failure.
     */
    fun answerStep(payload: OnboardingStepAnswerPayload, step: Step, onResult: (Result<Unit>) -> Unit) {
        setDisposable(
            "answer_step",
            submitAnswer(StepAnswerModel(step.stepId, payload.getAsAnswerForDisplay(step).toStepAnswer()))
                .flatMapCompletable { completeStep(it) }
                .subscribe({ onResult(Result.success(Unit)) }, { onResult(Result.failure(it)) })
        )
    }

    /** Answers the newest chat step with one of its options, then plays the steps of the reply. */
    fun sendAnswer(answer: Answer) {
        val stepId = answer.stepId.ifEmpty { chatSteps.last().stepId }
        setDisposable(
            "send_answer",
            submitAnswer(StepAnswerModel(stepId, StepAnswer(answer.id, answer.value)))
                .flatMapCompletable { completeStep(it) }
                .subscribe({}, ChatErrorHandler(this))
        )
    }

    /**
     * Offers the current step again: its keyboard and step are posted anew, and the answers held in
     * [form] stay as entered, so the keyboard opens with them.
     */
    fun repeatStep(form: ChatInputState) {
        keyboard.postValue(chatSteps.lastOrNull()?.keyboard)
        currentStep.postValue(currentStep.value)
    }
}
