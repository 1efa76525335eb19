/*
 * Holds the social screen's state: two paged question lists, unanswered and answered, each built
 * from its own QuestionPagingFactory over quizRepository, plus the upcoming quizzes from
 * renroVelUpdater. Requests for social info, poll answers and quizzes are stored with
 * setDisposable under string keys. Any failure posts an ErrorState to errorState, carrying a retry
 * object that calls the same method again. MediatorLiveData fields merge factory streams with
 * errorState and the shared refreshing flag into view states and loading flags. Answering a
 * question changes the two factories' lists locally in onQuestionAnswered rather than reloading
 * them.
 */
package app.quiz

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.api.toQueryValue
import app.chat.PostValueObserver
import app.chat.StateObserver
import app.content.LiveDataObserver
import app.content.ObserverDispatcher
import app.data.CallbackRunnable
import app.data.QuizLoadedAction
import app.events.ErrorState
import app.events.LoadingState
import app.events.ViewState
import app.inscription.DialogObserver
import app.live.QuizEventMapper
import app.onboarding2.ResultObserver
import feed.paging.QuestionPagingFactory
import feed.paging.QuestionPagingFactory.QuestionFilter
import app.pipeline.ActionConsumer
import app.pipeline.CallbackHandler
import app.pipeline.ResponseMapper2
import app.state.ChatMessageState
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.PollAnswerBody
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.asSingleEvent
import se.velrivik.pitch.utils.mapValue
import se.velrivik.pitch.utils.toLiveData

class SocialViewModel(app: Application) : AppComponentViewModel(app) {
    /**
     * The two factories differ only in the boolean passed with the repository: false goes with the
     * unanswered list and true with the answered one.
     */
    val unansweredFactory = QuestionPagingFactory(quizRepository, false)
    val answeredFactory = QuestionPagingFactory(quizRepository, true)

    val unansweredQuestions: LiveData<PagedList<Question>> =
        LivePagedListBuilder<Int, Question>(unansweredFactory, 10).build()

    val answeredQuestions: LiveData<PagedList<Question>> =
        LivePagedListBuilder<Int, Question>(answeredFactory, 10).build()
    val quiz = ChatMessageState<Quiz>()
    /**
     * Starts as LoadingState, and every failed request below replaces it with an ErrorState. Both
     * empty-state mediators also observe it.
     */
    val errorState = MutableLiveData<ViewState>(LoadingState())
    /**
     * Starts at 0 and is overwritten by each social-info response, while decrementUnanswered
     * lowers it locally without a request.
     */
    val unansweredCount = MutableLiveData(0)
    val socialInfo = quizRepository.quizEvents.observe().map(QuizEventMapper.INSTANCE).asSingleEvent()

    @JvmField
    val quizzes = pollRepository().upcomingQuizzes.toLiveData(false)
    val unansweredQuestionsFirst = unansweredFactory.filterObservable.toLiveData()

    /** The question filter the lists load with (the social screen's filter menu reads it). */
    @JvmField
    val filter: LiveData<QuestionFilter> = unansweredQuestionsFirst

    /** The filter button's icon, one LiveData for the binding to keep observing. */
    @JvmField
    val filterIcon: LiveData<Int> = filter.mapValue(FilterIconMapper)
    /**
     * Null while the upcoming list is empty; otherwise it holds the list's first quiz.
     */
    val renroVel = quizzes.mapValue(FirstQuizMapper)
    val refreshTrigger = MutableLiveData<Any>()
    /**
     * True only while the last value posted to refreshTrigger is a SocialPageFragment.PageType;
     * any other value gives false.
     */
    val tabSelected = refreshTrigger.mapValue(TabTypeFilter)
    val answeredEmptyState = MediatorLiveData<ViewState>().apply {
        addSource(answeredFactory.emptyState.toLiveData(), SourceObserver(this, 0))
        addSource(errorState, StateObserver(this, 0))
    }
    val unansweredEmptyState = MediatorLiveData<ViewState>().apply {
        addSource(unansweredFactory.emptyState.toLiveData(), StateObserver(this, 2))
        addSource(errorState, ResultObserver(this, 1))
    }
    /**
     * Combines the upcoming quizzes with the unanswered list's empty state, so it can change when
     * either source emits.
     */
    val listState = MediatorLiveData<ViewState>().apply {
        addSource(quizzes, LiveDataObserver(this@SocialViewModel, this))
        addSource(unansweredEmptyState, ObserverDispatcher(this@SocialViewModel, this))
    }
    val refreshing = MutableLiveData<Boolean>()
    /**
     * Both loading flags also listen to the single refreshing flag, so starting or stopping a
     * refresh reaches both lists.
     */
    val unansweredLoading = MediatorLiveData<Boolean>().apply {
        addSource(unansweredFactory.loadingState.toLiveData(), SourceObserver(this, 1))
        addSource(refreshing, RefreshingObserver(this, 0))
    }
    val answeredLoading = MediatorLiveData<Boolean>().apply {
        // Refresh flag of the answered list, shared with the unanswered list
        val answeredRefreshing = refreshing
        addSource(answeredFactory.loadingState.toLiveData(), DialogObserver(this))
        addSource(answeredRefreshing, RefreshingObserver(this, 1))
    }

    val pollEvent = ChatMessageState<Boolean>()
    val quizEvent = ChatMessageState<Boolean>()

    /** The tab the social pager shows (an entry of SocialFragment.tabTypes). */
    val currentTab = MutableLiveData<Any>()

    /** Scroll commands for the lists (scrollTop when the answered page is selected). */
    val scrollEvent = ScrollEvent()

    private val popupState = PopupState()

    /** The live quizzes' poller: its list feeds quizzes, and refresh polls again. */
    private fun pollRepository() = renroVelUpdater

    fun popupState() = popupState

    /**
     * A page paused: its pull-to-refresh ends and a pending social-info load is dropped (the next
     * page loads its own). Poll answers and quiz loads in flight are kept.
     */
    fun release() {
        stopRefreshing()
        setDisposable("socialInfo", null)
    }

    /**
     * Every request error ends up here. The retry is kept inside the ErrorState so that whatever
     * reads errorState can repeat the failed call.
     */
    private fun postError(error: Throwable, retry: () -> Unit) {
        errorState.postValue(ErrorState(error, retry))
    }

    fun startRefreshing() = refreshing.postValue(true)
    fun stopRefreshing() = refreshing.postValue(false)

    /**
     * Reads the current value and posts one less: 3 posts 2, 0 posts -1, and an unset null posts
     * null.
     */
    fun decrementUnanswered() = unansweredCount.postValue(unansweredCount.value?.dec())

    /**
     * Both factories get the same filter, and each has its pages cleared after receiving it, so
     * after this call the two lists share one filter.
     */
    fun setQuestionType(type: QuestionFilter) {
        unansweredFactory.filterSubject.onNext(type)
        unansweredFactory.clearPages()

        answeredFactory.filterSubject.onNext(type)
        answeredFactory.clearPages()
    }

    /**
     * A null type is passed on as a null query value. The subscription is stored under
     * "socialInfo", the key that release() clears. On failure, the retry repeats this call and
     * also clears both lists' pages.
     */
    fun loadSocialInfo(type: QuestionType?) {
        setDisposable(
            "socialInfo",
            quizRepository.api.getSocialInfo(type?.toQueryValue()).subscribe(
                { unansweredCount.postValue(it.unansweredCount) },
                { postError(it, QuestionTypeRetry(this, type)) }
            )
        )
    }

    fun answerPoll(pollAnswer: Poll.PollAnswer) {
        // The answer is marked selected before the request runs and is not unmarked on failure.
        // The retry calls this method again, which selects it once more.
        pollAnswer.selectAnswer()
        setDisposable(
            "answerOnPoll",
            quizRepository.answerOnPoll(pollAnswer.parentPollId, PollAnswerBody(pollAnswer.id))
                .doOnSubscribe(ActionConsumer(this))
                .doOnComplete(CallbackRunnable(this, pollAnswer))
                .subscribe({}, { postError(it, PollAnswerRetry(this, pollAnswer)) })
        )
    }

    /**
     * The mapped response must be a Quiz. A failed cast reaches the error handler like a network
     * failure, posting an error whose retry loads the same id.
     */
    fun loadQuiz(id: Long) {
        setDisposable(
            "getQuiz",
            quizRepository.api.getQuiz(id)
                .map(ResponseMapper2(3)).cast(Quiz::class.java)
                .doOnSubscribe(CallbackHandler(this))
                .doFinally(QuizLoadedAction(this))
                .subscribe(
                    { quiz.postValue(it) },
                    { postError(it, QuizRetry(this, id)) }
                )
        )
    }

    fun refresh() = pollRepository().silentRefresh()

    // Moves the question out of the unanswered list and adds it to the answered list if it isn't there yet
    fun onQuestionAnswered(question: Question) {
        unansweredFactory.removeItem(question, QuestionIdMatcher(question))
        // Matching uses id and type together, so an answered entry with the same id but another
        // type counts as different and the question is still added.
        if (answeredFactory.findItem(QuestionIdMatcherAlt(question)) == null) {
            answeredFactory.addItem(answeredFactory.initialKey, 0, question)
        }
    }
}
