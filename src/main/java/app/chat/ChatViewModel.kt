/*
 * Drives a scripted chat. Reactions are appended to an observable list that reactions exposes as
 * LiveData, and each Question also updates keyboard. Construction posts a LoadingState to
 * uiStateSource, loads a mock empty history, flattens it into reactions and hands them on through
 * ListMapper, and TaskRunnable runs when that stream ends. scheduleReactions paces a list of
 * reactions onto the chat, and showConfirmLoading uses it to play the mock confirm step.
 * Subscriptions are registered with setDisposable under string keys.
 */
package app.chat

import io.reactivex.rxjava3.core.Single
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.ListMapper as DataListMapper
import app.data.TaskRunnable
import app.events.LoadingState
import app.events.ViewState
import app.state.ChatMessageState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Date
import java.util.Objects
import java.util.Random
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboards
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.model.entities.response.onboarding.Timer
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.ObservableArrayList

class ChatViewModel(app: Application) : AppComponentViewModel(app) {
    val reactionsList: ObservableArrayList<Reaction> = ObservableArrayList()
    val reactions: LiveData<ObservableArrayList<Reaction>> = NavigationUtils.toLiveData(reactionsList)

    /**
     * Holds the keyboard of the most recently shown Question.
     */
    val keyboard = MutableLiveData<ChatKeyboard?>()

    init {
        NavigationUtils.mapLive(keyboard, OptionsCountFunction)
    }

    val uiStateSource = MutableLiveData<ViewState>()

    init {
        // created but not kept
        ChatMessageState<Any>()
        ChatMessageState<Any>()
    }

    val uiState = MediatorLiveData<ViewState>().apply {
        addSource(reactions, PostValueObserver(this, 0))
        addSource(uiStateSource, StateObserver(this, 0))
    }

    val answerTypes = ChatMessageState<Answer.Type>()

    /** The chats' source; the history itself is the local mock (Java reads it as chatRepository()). */
    @get:JvmName("chatRepository")
    val chatRepository = ChatManager()

    /** Where picked files are copied before they are sent as chat answers (ChatFragment). */
    val attachmentRepository get() = smaAttachmentRepository

    init {
        Random().nextLong()
        uiStateSource.postValue(LoadingState())

        Objects.requireNonNull(chatRepository)
        val history = Single.just(ChatStep.mockEmptySmaHistory())
        // The cast to List<Reaction> is unchecked, so it cannot fail here; a wrong element type
        // would only show up when an element is used as a Reaction.
        @Suppress("UNCHECKED_CAST")
        val mappedHistory = history.map { DataListMapper.FLATTEN_REACTIONS.apply(it) as List<Reaction> }
        // doFinally runs TaskRunnable after completion, after an error and on disposal alike.
        setDisposable("get_history",
            mappedHistory.flatMapCompletable(ListMapper(this, 0))
                .doFinally(TaskRunnable(this))
                .subscribe()
        )
    }

    // emits the reactions one by one, 1100 ms apart
    fun scheduleReactions(states: Iterable<Reaction>): Completable = Observable.zip(
        Observable.interval(1100L, TimeUnit.MILLISECONDS),
        Observable.fromIterable(states),
        BiFunction<Long, Reaction, Unit> { _, item ->
            var reaction = item
            // zip pairs the n-th interval tick with the n-th reaction, so three reactions land
            // 1.1, 2.2 and 3.3 seconds after subscribing. A Question without createdAt is first
            // copied with the current time.
            if (reaction is Question) {
                reaction = reaction.copy(createdAt = reaction.createdAt ?: Date())
            }
            reactionsList.add(reaction)

            if (reaction is Question) {
                // show timer if expiration date is present
                val expirationDate = reaction.expiresAt
                if (expirationDate != null) {
                    // The timer message sits directly after its question in the list.
                    reactionsList.add(Timer.createTimerMessage(expirationDate))
                }

                // postValue is used because this function runs on the interval's computation
                // thread, not the main one; a null chatStep posts null.
                keyboard.postValue(reaction.chatStep?.keyboard)
            }
            Unit
        }
    ).take(states.count().toLong()).ignoreElements()

    /**
     * Plays the mock confirm step's reactions through scheduleReactions and registers the
     * subscription under the key "confirm_loading".
     */
    fun showConfirmLoading() {
        setDisposable(
            "confirm_loading",
            scheduleReactions(ChatStep.mockConfirmStep().reactions)
                .subscribe()
        )
    }

    object OptionsCountFunction : (ChatKeyboard?) -> Int {
        /**
         * Only an OptionsList with non-null answers is counted; a null keyboard, any other
         * keyboard type and null answers all give 0.
         */
        override operator fun invoke(keyboard: ChatKeyboard?): Int {
            return if (keyboard is ChatKeyboards.OptionsList) {
                if (keyboard.keyboardAnswers != null) keyboard.getKeyboardAnswers()!!.size else 0
            } else {
                0
            }
        }
    }
}
