package se.velrivik.pitch.ui.fragment.giftsubscription

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.SubscriptionGiftReceivedBinding
import app.gift.GiftActivationViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.observeInFragmentView
import app.subscription.gift.GiftAppliedHandler
import app.subscription.gift.SubscriptionGiftReceivedFragmentArgs

class SubscriptionGiftReceivedFragment :
    BaseFullscreenFragment<SubscriptionGiftReceivedBinding>(R.layout.fragment_subscription_gift_received) {

    /**
     * Scoped to this fragment, so activation state is not shared and is cleared once the fragment
     * is popped.
     */
    val viewModel by viewModels<GiftActivationViewModel> { defaultViewModelProviderFactory }

    private val navArgs by navArgs<SubscriptionGiftReceivedFragmentArgs>()

    /** Height of the space above the close button: the status bar's, unless the base already pads the root. */
    @JvmField val closeButtonHeight = androidx.lifecycle.MutableLiveData(0)

    override fun onBindingCreated(binding: SubscriptionGiftReceivedBinding, savedInstanceState: Bundle?) {
        // Called from onBindingCreated, so the load repeats whenever a new binding is created for
        // this fragment.
        viewModel.loadGiftInfo(navArgs.giftId)

        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The root already takes the status bar height when the base pads it.
        closeButtonHeight.value = if (includeStatusBarPadding() || statusBarId == 0) 0 else resources.getDimensionPixelSize(statusBarId)

        viewModel.activated.observeInFragmentView(this, GiftAppliedHandler(this))
    }

    fun onCloseClicked() {
        findNavController().popBackStack()
    }
}
