/*
 * Runs the registration flow as a chat, in which a RecyclerView adapter built from four item
 * bindings renders the chat view model's reactions. Observers registered in onBindingCreated pass
 * view-model events (UI state, keyboard, current step, form values, errors, completion, close) to
 * helper classes that are handed this fragment and call back into its public methods. As a
 * QuestionStateSource, the fragment derives per-question "answered" and "required" flags from the
 * same reactions list. History loading starts in onCreate, before any view exists, while the
 * keyboard popup lives only as long as the view. Companion helpers hide the profile card or the
 * answer options, and they change visibility through a delayed fade-and-bounds transition.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.adapter.ItemBindingSetBuilder as ChatAdapterBindingBuilder
import app.databinding.RegisterChatBinding
import events.OnboardingEvents
import events.RegisterToLoginEvent
import ui.popup.KeyboardPopup
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import onboarding.ChatKeyboardHeightListener as KeyboardHeightListener
import app.onboarding2.ActionRegisterToLogin
import app.onboarding2.AnswerBindingBuilder2
import app.onboarding2.BaseOnboardingFragment
import onboarding.BirthdayEventObserver
import app.onboarding2.ChatScrollListener
import onboarding.CloseEventObserver
import app.onboarding2.StepActionHandler
import app.onboarding2.NavigateToVideoAction
import onboarding.FormValuesObserver
import app.onboarding2.ChatKeyboardHandler
import app.onboarding2.ChatRepeatStepAction
import app.onboarding2.ContinueHandler
import onboarding.NextEventObserver
import app.onboarding2.RegisterChatAnswerSubmitLambda
import onboarding.ProfileHiddenAction
import app.onboarding2.QuestionBindingBuilder
import app.onboarding2.ReactionDiffCallback
import onboarding.ReactionKeyGenerator
import onboarding.ReactionKeyMapper
import onboarding.ReactionsObserver
import app.onboarding2.QuestionBindingBuilder as ServiceMessageBindingBuilder
import app.onboarding2.StringBindingBuilder
import app.onboarding2.ErrorToastHandler
import app.onboarding2.TransitionEndCallback
import onboarding.UiStateObserver
import app.chat.QuestionStateSource
import app.onboarding3.ChatViewModel
import app.onboarding3.OnboardingViewModel2
import matchview.MatchViewType
import app.viewmodel2.AppSessionViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.ScaleBottomViewLayoutBehavior
import se.velrivik.pitch.utils.StringCallback
import se.velrivik.pitch.utils.StringCallbackWrapper
import se.velrivik.pitch.utils.VisibilityRunnable
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.observeOnce
import se.velrivik.pitch.utils.transitionSetOf
import se.velrivik.pitch.utils.tryScrollToBottom
import analytics.AnalyticsContextHolder as AnalyticsTracker

class RegisterChatFragment : BindingFragment2<RegisterChatBinding>(
    R.layout.fragment_register
), QuestionStateSource {

    /**
     * Scoped to this fragment, so the chat history and reactions belong to this fragment instance,
     * while the two view models below are shared across the activity.
     */
    val chatViewModel: ChatViewModel by viewModels()

    val onboardingViewModel: AppSessionViewModel by activityViewModels()

    val profileViewModel: OnboardingViewModel2 by activityViewModels()

    /** The view model holding the onboarding form (the profile view model). */
    val formViewModel: OnboardingViewModel2
        get() = profileViewModel

    override val statusBarColor: Int? = R.color.register_status_bar_color

    override val navigationBarColor: Int? = R.color.register_navigation_bar_color

    /**
     * Lazy because it passes linkClickHandler, which is declared further down and would still be
     * unset if this were built during construction; it is first read when chatAdapter is built.
     */
    private val opponentMessageItem by lazy {
        QuestionBindingBuilder(R.layout.onboarding_v2_item_opponent_message).apply {
            setItemVariableId(66)
            setHandler(TextOrImageQuestionFilter)
            putExtra(51, this@RegisterChatFragment)
            putExtra(124, linkClickHandler)
        }.build()
    }

    /**
     * Uses the same builder type as the opponent item under an alias; the two handlers decide
     * which questions go to which layout.
     */
    private val serviceMessageItem by lazy {
        ServiceMessageBindingBuilder(R.layout.onboarding_v2_item_service_message).apply {
            setItemVariableId(66)
            setHandler(OtherQuestionFilter)
        }.build()
    }

    private val ownMessageItem by lazy {
        AnswerBindingBuilder2(R.layout.onboarding_v2_item_own_message).apply {
            setItemVariableId(66)
        }.build()
    }

    private val headerItem by lazy {
        StringBindingBuilder(R.layout.onboarding_v2_item_header).apply {
            setItemVariableId(66)
        }.build()
    }

    /**
     * The first access reads viewLifecycleOwner, which is only available while a view exists. Once
     * built, the adapter is kept for the life of this fragment.
     */
    @JvmField
    val chatAdapter = lazy {
        ChatAdapterBindingBuilder().apply {
            addItemBinding(opponentMessageItem)
            addItemBinding(serviceMessageItem)
            addItemBinding(ownMessageItem)
            addItemBinding(headerItem)
            setLifecycleOwner(viewLifecycleOwner)
            setDiffCallback(ReactionDiffCallback(ReactionKeyMapper(ReactionKey), ReactionKeyGenerator(ReactionKey)))
        }.build()
    }

    // PDF links open in the in-app viewer, anything else in an external app.
    private val linkClickHandler: StringCallback = StringCallbackWrapper { link ->
        link ?: return@StringCallbackWrapper
        // The test is case-insensitive, so "terms.PDF" opens in the viewer. "terms.pdf?x=1" does
        // not end with ".pdf" and goes to ACTION_VIEW.
        if (link.endsWith(".pdf", ignoreCase = true)) {
            DocumentViewerActivity.start(requireContext(), link)
        } else {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }

    /**
     * Assigned in onCreateView, which always runs before onDestroyView reads it.
     */
    lateinit var keyboardHeightProvider: KeyboardPopup

    /**
     * Set to true by openProfile; nothing in this class sets it back.
     */
    var profileShown = false

    override val viewEvent: MatchViewType? = MatchViewType.OnboardingView

    override val lightNavigationBar: Boolean?
        get() = FlavorConfig.current().lightNavigationBar

    override val lightStatusBar: Boolean?
        get() = FlavorConfig.current().lightStatusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in a view callback, so history is requested once per fragment
        // instance and not again when the view is recreated.
        chatViewModel.loadHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        keyboardHeightProvider = KeyboardPopup(requireActivity())
        // The listener is attached before the popup is shown, so keyboard height changes are
        // reported from the first measurement.
        keyboardHeightProvider.listener = KeyboardHeightListener(this)
        keyboardHeightProvider.showIfAttached()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismissed before super so the popup does not outlive the view it reports for.
        keyboardHeightProvider.clearAndDismiss()
        super.onDestroyView()
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onStop() {
        OnboardingEvents.registerChat.stop(AnalyticsTracker.context)
        super.onStop()
    }

    override fun onBindingCreated(dataBinding: RegisterChatBinding, savedInstanceState: Bundle?) {
        // Observed once and with the fragment itself as owner, unlike the observers below, which
        // are bound to the view lifecycle.
        chatViewModel.uiState.observeOnce(this, UiStateObserver(this))
        chatViewModel.submitResult.observeInFragmentView(this, ErrorToastHandler(this))
        profileViewModel.loginEvent.observeInFragmentView(this, ContinueHandler(this))
        chatViewModel.reactions.observeInFragmentView(this, ReactionsObserver(this))
        profileViewModel.birthdayEvent.observeInFragmentView(this, BirthdayEventObserver(this))
        profileViewModel.onboardingForm.values.observeInFragmentView(this, FormValuesObserver(this))
        chatViewModel.keyboard.observeInFragmentView(this, ChatKeyboardHandler(this, dataBinding))
        chatViewModel.currentStep.observeInFragmentView(this, StepActionHandler(this))
        profileViewModel.postNextEvent.observeInFragmentView(this, RegisterChatAnswerSubmitLambda(this))
        // Mapped to Unit, so the observer gets only a signal that an error happened, not its
        // content.
        profileViewModel.errorEvent.mapLiveData { }.observeInFragmentView(this, ChatRepeatStepAction(this))
        profileViewModel.completedEvent.observeInFragmentView(this, NavigateToVideoAction(this))
        profileViewModel.closeEvent.observeInFragmentView(this, CloseEventObserver(this))
        profileViewModel.nextStepEvent.observeInFragmentView(this, NextEventObserver(this))
        dataBinding.recyclerView.addOnScrollListener(ChatScrollListener(this))
    }

    /**
     * Looks at the last occurrence of the question. A question counts as unanswered only when the
     * very next reaction is a TEXT or IMAGE question. For example, in [Q1(TEXT), Q2(IMAGE)], Q1 is
     * unanswered and Q2, having nothing after it, is answered. A question missing from the list
     * counts as answered.
     */
    override fun observeAnswered(question: Question): LiveData<Boolean> {
        return chatViewModel.reactions.mapLiveData { list ->
            val questionIndex = list.indexOfLast { it.id == question.id }
            var answered = true
            if (questionIndex >= 0) {
                val nextReaction = list.getOrNull(questionIndex + 1)
                if (nextReaction is Question &&
                    (nextReaction.type == Reaction.Type.TEXT ||
                            nextReaction.type == Reaction.Type.IMAGE)
                ) {
                    answered = false
                }
            }
            answered
        }
    }

    /**
     * Uses the first occurrence, and returns false only when the reaction just before it is a TEXT
     * question. For example, in [Q1(TEXT), Q2], Q2 is not required, while Q1 at index 0 has no
     * predecessor and is required. A question missing from the list is required.
     */
    override fun observeRequired(question: Question): LiveData<Boolean> {
        return chatViewModel.reactions.mapLiveData { list ->
            val questionIndex = list.indexOfFirst { it.id == question.id }
            val previousQuestion = if (questionIndex < 0) {
                null
            } else {
                list.getOrNull(questionIndex - 1)
            }
            questionIndex < 0 ||
                    previousQuestion !is Question ||
                    previousQuestion.type != Reaction.Type.TEXT
        }
    }

    fun navigateToNextStep() {
        // The event is tracked before navigation, while this fragment is still current.
        AnalyticsTracker.track(RegisterToLoginEvent)
        findNavController().navigateTo(ActionRegisterToLogin(false))
    }

    /** Shows the profile card again (tapping its collapsed header). */
    fun openProfile() {
        // Helpers and delayed callbacks can call this after the view is gone, so it does nothing
        // without a binding.
        if (!hasBinding) {
            return
        }
        // profileShown is set at once, although the card only turns visible after the transition's
        // start delay.
        animateViewVisibility(this, binding.inputLayout.root, false)
        profileShown = true
    }

    fun scrollToBottomDelayed(delay: Long) {
        if (!hasBinding) {
            return
        }
        // The posted runnable goes through scrollToBottom, which checks the binding again, so a
        // view destroyed during the delay is handled.
        binding.recyclerView.postDelayed({ scrollToBottom() }, delay)
    }

    fun scrollToBottom() {
        if (!hasBinding) {
            return
        }
        binding.recyclerView.tryScrollToBottom()

        // After scrolling, the input card is scaled back to full size and the scroll-to-bottom
        // button shrinks to zero over 300 ms. The button's VisibilityRunnable runs only when the
        // shrink ends.
        binding.inputLayout.root.animate()
            .scaleX(1F).scaleY(1F)
            .setDuration(300)
            .start()

        val scrollToBottomView = binding.fab
        scrollToBottomView.animate()
            .scaleX(0F).scaleY(0F)
            .setDuration(300)
            .withEndAction(VisibilityRunnable(scrollToBottomView, 1))
            .start()
    }

    companion object {

        const val INITIAL_INDEX = 0

        @JvmStatic
        fun hideProfileView(fragment: RegisterChatFragment) {
            // Runs only while the card is visible. animateViewVisibility sets INVISIBLE at once,
            // so a second call during the animation does nothing.
            if (fragment.binding.inputLayout.root.visibility == View.VISIBLE) {
                fragment.activity?.hideKeyboard()
                // Detach the behavior's listener and item decorations from the chat list
                ((fragment.binding.inputLayout.root.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.behavior as? ScaleBottomViewLayoutBehavior)
                    ?.let {
                        // Removes the behavior's shadow decoration first, then any decorations
                        // still left on the list.
                        val listener = it.halfShadowListener
                        if (listener != null) {
                            it.recyclerView?.removeItemDecoration(listener)
                        }
                        it.recyclerView?.let { recyclerView ->
                            val itemDecorationCount = recyclerView.itemDecorationCount
                            if (itemDecorationCount > 0) {
                                // Removes from the highest index down so the remaining indices
                                // stay valid. A count of 3 removes 2, 1, then 0.
                                for (i in itemDecorationCount - 1 downTo 0) {
                                    recyclerView.removeItemDecorationAt(i)
                                }
                            }
                        }
                    }
                // ProfileHiddenAction runs only after the hide transition has ended.
                animateViewVisibility(
                    fragment,
                    fragment.binding.inputLayout.root,
                    true,
                    action = ProfileHiddenAction(fragment)
                )
            }
        }

        @JvmStatic
        fun hideAnswerOptions(fragment: RegisterChatFragment) {
            (fragment.childFragmentManager.findFragmentById(R.id.answers) as? BaseOnboardingFragment<*>)?.hide()
            fragment.activity?.hideKeyboard()
        }

        /**
         * Changes the visibility of [view] with a delayed transition on its parent
         * and runs [action] when the transition ends.
         */
        @JvmStatic
        fun animateViewVisibility(
            fragment: RegisterChatFragment,
            view: View,
            hide: Boolean,
            duration: Long = 64L,
            action: () -> Unit = {}
        ) {
            (view.parent as? ViewGroup)?.let {
                // If the view has no ViewGroup parent, nothing happens, and the action never runs.
                // With the defaults, the fade and bounds change start 700 ms after this call and
                // last 64 ms, so the action fires about 764 ms later.
                val transition: TransitionSet = transitionSetOf(Fade(), ChangeBounds())
                transition.addTarget(view)
                transition.duration = duration
                transition.startDelay = 700L
                transition.addListener(TransitionEndCallback(transition, action))
                TransitionManager.beginDelayedTransition(it, transition)
                // Set right after beginDelayedTransition so the transition records this change.
                // Hiding uses INVISIBLE, so the view keeps its space in the layout.
                view.visibility = if (hide) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
