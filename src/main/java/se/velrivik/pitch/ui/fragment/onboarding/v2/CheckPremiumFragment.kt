/*
 * Shows post-onboarding chat messages and offers navigateToPremium to open the premium flow.
 * messages passes the activity-scoped view model's list through delayedList with DelayProvider's
 * 2000 ms, and its trailing callback flips premiumUnlocked to true. adapterLazy builds the message
 * item binding and hands it messages as an extra; onBindingCreated observes messages to drive chat
 * scrolling.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import analytics.AnalyticsContextHolder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.databinding.CheckPremiumBinding
import app.onboarding4.PromptToPremium
import app.onboarding2.ChatListScrollOnChangeLambda
import app.onboarding2.PostOnboardingMessageBindingBuilder
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.delayedList
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragmentView
import app.onboarding3.OnboardingViewModel2

class CheckPremiumFragment : BindingFragment2<CheckPremiumBinding>(R.layout.fragment_onboarding_v2_check_premium) {

    private val viewModel: OnboardingViewModel2 by activityViewModels()

    @JvmField val premiumUnlocked = MutableLiveData(false)

    val messages: LiveData<List<PostOnboardingMessages.Message>> by lazy {
        // postValue lets the callback run off the main thread; observers see the change later on
        // the main thread.
        viewModel.postOnboardingMessages.delayedList(DelayProvider) {
            premiumUnlocked.postValue(true)
        }
    }
    override val navigationBarColor = R.color.text_04

    // 66, 158 and 79 are data binding variable ids
    @JvmField val adapterLazy = lazy {
        PostOnboardingMessageBindingBuilder(R.layout.onboarding_v2_item_post_onboarding_opponent_message).apply {
            setItemVariableId(66)
            setPositionVariableId(158)
            putExtra(79, messages)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    /**
     * inputComparisonClicked only goes into the PromptToPremium event; the navigation always
     * carries the ONBOARDING source.
     */
    fun navigateToPremium(inputComparisonClicked: Boolean) {
        PromptToPremium(inputComparisonClicked).track(AnalyticsContextHolder.context)
        val controller = NavHostFragment.findNavController(this)
        controller.navigateTo(CheckPremiumFragmentDirections.actionCheckPremiumToNavPremium(SubscriptionSourceView.ONBOARDING))
    }

    override fun onBindingCreated(b: CheckPremiumBinding, savedInstanceState: Bundle?) {
        messages.observeInFragmentView(this, ChatListScrollOnChangeLambda(b))
    }

    override fun onDestroyView() {
        // Assigning LAYOUT_STABLE replaces the whole flag set, clearing fullscreen or
        // hide-navigation flags left on the view.
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onDestroyView()
    }
}
