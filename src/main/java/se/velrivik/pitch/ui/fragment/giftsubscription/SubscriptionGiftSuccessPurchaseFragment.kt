/*
 * Shows the screen after a gift purchase. Once the view exists, ShareHelper.createBranchLink is
 * given the purchase confirmation from the navigation arguments. Its callback posts the result
 * into purchasedGiftId and reloads the purchased gift list held by the activity-scoped view model,
 * which PurchasedGiftsListFragment also uses when both share an activity. The layout's binding
 * reads the arguments, connection view model, footer height and posted id through the public
 * fields.
 */
package se.velrivik.pitch.ui.fragment.giftsubscription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import app.databinding.ContentLayoutBinding
import app.gift.ConnectionViewModel
import app.gift.PurchasedGiftsViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import app.share.ShareHelper
import app.subscription.gift.SubscriptionGiftSuccessPurchaseFragmentArgs

class SubscriptionGiftSuccessPurchaseFragment : BaseFullscreenFragment<ContentLayoutBinding>(R.layout.fragment_subscription_gift_success_purchase) {

    private val viewModel by viewModels<ConnectionViewModel> { defaultViewModelProviderFactory }
    private val purchaseViewModel by activityViewModels<PurchasedGiftsViewModel>()

    private val navArgs by navArgs<SubscriptionGiftSuccessPurchaseFragmentArgs>()

    /**
     * Stays empty until the link callback delivers a value.
     */
    @JvmField val purchasedGiftId = MutableLiveData<String>()

    /** fragment_subscription_gift_success_purchase's binding reads these as Lazy values. */
    @JvmField val args = lazy { navArgs }
    @JvmField val connectionViewModel = lazy { viewModel }

    /** The footer space's height: the bottom window inset that BindingFragment2 keeps. */
    @JvmField val heightLiveData: LiveData<Int> = pendingCountCopy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ShareHelper) {
            createBranchLink(
                requireActivity(), navArgs.purchaseConfirmation
            ) {
                // postValue rather than setValue, so the callback may run on any thread and
                // observers still get the value on the main thread.
                purchasedGiftId.postValue(it)
                // Reloads the shared list so it includes the gift just bought.
                purchaseViewModel.loadPurchasedGifts()
            }
        }
    }
}
