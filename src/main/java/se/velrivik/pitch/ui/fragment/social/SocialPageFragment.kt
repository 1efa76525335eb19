/*
 * Shows one page of social questions, answered or unanswered as the "page" argument chooses, in a
 * list where polls, unanswered quizzes and answered quizzes each have their own item binding. The
 * view model comes from the activity's store, so pages in one activity share it. The page type
 * only decides which of its lists and empty-state streams are observed. onBindingCreated wires
 * those observers, and onPause calls release.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalGoPremium
import app.navigation.directions.ActionGlobalRenroVelLeaderboard
import app.quiz.QuestionBindingBuilder
import app.quiz.QuestionBindingBuilderAlt
import app.quiz.QuizChangedPropertiesFinder
import app.quiz.QuizQuestionDiffCallback
import app.quiz.QuizSelectedAction
import app.quiz.QuestionPropertyGetter
import app.quiz.RecyclerRefreshAction
import app.quiz.ResetPagerAction
import app.quiz.SocialViewModel
import app.adapter.ItemBindingSetBuilder
import app.share.ShareHelper
import app.share.ShareLinkCallback
import androidx.paging.PagedList
import kotlin.reflect.KProperty1
import actions.NoArgCallbackAdapter
import actions.ObjectLambdaAdapter
import actions.ObjectPredicateAdapter
import app.databinding.SocialBinding3
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.kbfc.R

class SocialPageFragment : BindingFragment2<SocialBinding3>(R.layout.fragment_social_page) {

    /**
     * Each page type carries the string resources for its empty-state title and text.
     */
    enum class PageType(val emptyTitle: Int, val emptyText: Int) {
        ANSWERED(R.string.social_empty_answered_title, R.string.social_empty_answered_text),
        UNANSWERED(R.string.social_empty_unanswered_title, R.string.social_empty_unanswered_text)
    }

    /**
     * Created on first access from the activity's store and default factory, so it must not be
     * read before the fragment is attached.
     */
    val viewModel: SocialViewModel by createViewModelLazy(
        SocialViewModel::class,
        ViewModelStoreSupplier(this),
        factoryProducer = ViewModelFactorySupplier(this)
    )

    /**
     * Read from the arguments on every access; a missing value, or one of another type, falls back
     * to ANSWERED.
     */
    val pageType: PageType
        get() = (arguments?.getSerializable("page") as? PageType) ?: PageType.ANSWERED

    /**
     * Both lists belong to the shared view model, so pages of different types read different lists
     * from the same instance.
     */
    val questions: LiveData<PagedList<Question>>
        get() = when (pageType) {
            PageType.UNANSWERED -> viewModel.unansweredQuestions
            PageType.ANSWERED -> viewModel.answeredQuestions
        }

    /**
     * Only QUIZ questions not yet answered use this layout; their vote action goes to
     * onQuizVote.
     */
    private val unansweredItems by lazy {
        QuestionBindingBuilder(R.layout.listitem_quiz).apply {
            setHandler(UnansweredQuizFilter)
            setItemVariableId(66)
            putExtra(132, onQuizVote)
        }.build()
    }

    /**
     * Answered quizzes use their own layout, and their share action goes through
     * QuizShareListener.
     */
    private val answeredItems by lazy {
        QuestionBindingBuilderAlt(R.layout.listitem_quiz_answered).apply {
            setHandler(AnsweredQuizFilter)
            setItemVariableId(66)
            putExtra(142, ObjectLambdaAdapter(QuizShareListener(this@SocialPageFragment)))
        }.build()
    }

    /**
     * Lazy so it is built on first use, after the handlers declared below are initialised.
     */
    @JvmField
    val adapter = lazy {
        ItemBindingSetBuilder().apply {
            addItemBinding(
                Poll.binding(
                    this@SocialPageFragment,
                    onPollShare,
                    onPollViewed,
                    premiumAction,
                    ObjectPredicateAdapter(QuestionBackgroundCheck(this@SocialPageFragment)),
                    PollAnswerListener(this@SocialPageFragment)
                )
            )
            addItemBinding(unansweredItems)
            addItemBinding(answeredItems)

            // The unchecked casts to KProperty1<Any, *> fit the getter and the change finder, and
            // nothing checks the receiver at runtime.
            @Suppress("UNCHECKED_CAST")
            val complexKey = Question::complexKey as KProperty1<Any, *>
            @Suppress("UNCHECKED_CAST")
            val shared = Question::shared as KProperty1<Any, *>
            val mapper = QuestionPropertyGetter(complexKey)
            // shared is the only property in the finder's array, and complexKey is given to both
            // the finder and the getter.
            val calculator = QuizChangedPropertiesFinder(arrayOf(shared), complexKey)

            setDiffCallback(QuizQuestionDiffCallback(mapper, calculator))

            setLifecycleOwner(this@SocialPageFragment)
        }.build()
    }

    /**
     * A poll that is not yet shared is marked with setShared and reported to onQuestionAnswered
     * before sharing; a poll that is already shared skips straight to sharing.
     */
    private val onPollShare = ObjectLambdaAdapter<Poll> { poll ->
        val app = viewModel
        if (!poll.shared) {
            poll.setShared()
            app.onQuestionAnswered(poll)
        }

        val activity = requireActivity()
        val overrideLink = poll.overrideLink
        val event = FirebaseEvents.SharedEventNames.POLL_SHARED
        // With an overrideLink the poll is shared on it directly under POLL_SHARED; otherwise
        // ShareLinkCallback receives the same activity, poll and event.
        if (overrideLink != null) {
            ShareHelper.shareLink(activity, poll, event, overrideLink)
        } else {
            ShareHelper.createBranchLink(activity, poll, ShareLinkCallback(activity, poll, event))
        }
    }

    private val onQuizShare = ObjectLambdaAdapter<Quiz> { quiz ->
        val activity = requireActivity()
        val overrideLink = quiz.overrideLink
        val event = FirebaseEvents.SharedEventNames.QUIZ_SHARED
        if (overrideLink != null) {
            ShareHelper.shareLink(activity, quiz, event, overrideLink)
        } else {
            ShareHelper.createBranchLink(activity, quiz, ShareLinkCallback(activity, quiz, event))
        }
    }

    /**
     * Guests get the same chat bubble as on polls instead of a quiz load.
     */
    private val onQuizVote = ObjectLambdaAdapter<Quiz> { quiz ->
        if (CurrentUser.isConfirmed()) {
            viewModel.loadQuiz(quiz.id)
        } else {
            MainActivity.showChatBubble(mainActivity, R.string.guest_user_poll_quiz)
        }
    }

    @JvmField
    val onRenroVelClick = ObjectLambdaAdapter<RenroVel> {
        findNavController().navigateSafe(ActionGlobalRenroVelLeaderboard(it))
    }

    @JvmField
    val onRenroVelShare = ObjectLambdaAdapter<RenroVel> { quiz ->
        val activity = activity ?: return@ObjectLambdaAdapter

        val appViewModel = viewModel

        if (KbfcFlavorConfig.instance.config().renroVelEnabled && CurrentUser.isConfirmed()) {
            appViewModel.gameLauncher.get().launchGame(activity, quiz.game)
        }
    }

    @JvmField
    val premiumAction = NoArgCallbackAdapter {
        with(findNavController()) { navigateSafe(ActionGlobalGoPremium(SubscriptionSourceView.SOCIAL)) }
    }

    /**
     * Applies the same poll.shared guard and marking as onPollShare, but without sharing.
     */
    private val onPollViewed = ObjectLambdaAdapter<Poll> { poll ->
        val socialViewModel = viewModel
        if (!poll.shared) {
            poll.setShared()
            socialViewModel.onQuestionAnswered(poll)
        }
    }

    override fun onBindingCreated(binding: SocialBinding3, savedInstanceState: Bundle?) {
        // Each new paged list refreshes the recycler through RecyclerRefreshAction.
        questions.observeInFragmentView(this, RecyclerRefreshAction(binding))

        // This when and the one in questions are both exhaustive over PageType, so any new value
        // must be added to each of them.
        val emptyStateLiveData = when (pageType) {
            PageType.ANSWERED -> viewModel.answeredEmptyState
            PageType.UNANSWERED -> viewModel.unansweredEmptyState
        }
        emptyStateLiveData.observeInFragmentView(this, ResetPagerAction(binding))
        
        viewModel.socialInfo.observeInFragmentView(this, QuizSelectedAction(this))
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause; the activity-scoped view model is not cleared when this fragment is
        // destroyed.
        viewModel.release()
    }
}
