/*
 * Shows the filtered post-onboarding messages after premium, with service messages and opponent
 * messages rendered by separate layouts. messages passes the activity-scoped filtered list through
 * delayedList with TypingItem.TYPING_DELAY_MS, and its callback sets premiumUnlocked to true.
 * adapter combines the opponent and service item bindings, and onBindingCreated wires the list,
 * the delayed messages and premiumUnlocked to empty-list and scrolling handlers.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.PostPremiumBindingBase
import app.onboarding2.ChatListScrollLambda
import app.onboarding2.ChatScrollToBottomLambda
import app.onboarding2.PostOnboardingMessageBuilder
import app.onboarding2.PostPremiumEmptyListLambda
import app.adapter.ItemBindingSetBuilder
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.delayedList
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.observeInFragmentView
import app.onboarding3.OnboardingViewModel
import app.onboarding3.OnboardingViewModel2

class PostPremiumFragment : BindingFragment2<PostPremiumBindingBase>(R.layout.fragment_post_premium) {

    /**
     * Both view models are activity-scoped, so they are shared with the other onboarding fragments
     * in the same activity.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()
    private val premiumViewModel: OnboardingViewModel2 by activityViewModels()

    @JvmField val premiumUnlocked = MutableLiveData(false)

    override val navigationBarColor = R.color.text_04

    val messages: LiveData<List<PostOnboardingMessages.Message>> by lazy {
        premiumViewModel.filteredPostOnboardingMessages.delayedList({ TypingItem.TYPING_DELAY_MS }) {
            // Setting value directly requires the callback to run on the main thread, unlike
            // postValue in CheckPremiumFragment.
            premiumUnlocked.value = true
        }
    }

    // 66 and 79 are data binding variable ids
    private val opponentAdapter by lazy {
        PostOnboardingMessageBuilder(R.layout.onboarding_v2_item_post_onboarding_opponent_message).apply {
            setItemVariableId(66)
            putExtra(79, messages)
            setHandler(NotServiceMessageFilter)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }
    /**
     * The PostPremiumServiceMessageBinder object itself is the lazy initializer, so the binding is
     * built on first access.
     */
    private val serviceAdapter by lazy(PostPremiumServiceMessageBinder)
    private val adapter by lazy {
        // lazy defers reading viewLifecycleOwner until the binding first asks for the adapter.
        ItemBindingSetBuilder().apply {
            addItemBinding(opponentAdapter)
            addItemBinding(serviceAdapter)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    /** fragment_post_premium's binding reads the view model and the messages' item bindings as Lazy values. */
    @JvmField val viewModelDelegate = lazy { viewModel }
    @JvmField val adapterDelegate = lazy { adapter }

    override fun onBindingCreated(b: PostPremiumBindingBase, savedInstanceState: Bundle?) {
        // The raw filtered list, not the delayed messages, goes to PostPremiumEmptyListLambda.
        premiumViewModel.filteredPostOnboardingMessages.observeInFragment(this, PostPremiumEmptyListLambda(b, this))
        messages.observeInFragmentView(this, ChatListScrollLambda(b))
        // Fires when the delayedList callback flips premiumUnlocked to true.
        premiumUnlocked.observeInFragmentView(this, ChatScrollToBottomLambda(b))
    }

    override fun onDestroyView() {
        // Assigning LAYOUT_STABLE replaces the whole flag set before the view is torn down.
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onDestroyView()
    }
}
