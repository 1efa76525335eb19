package app.subscription.gift

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionGiftReceivedFragment
import se.velrivik.pitch.utils.showToast

/**
 * Callback after a gift is applied. The Void result carries nothing.
 */
class GiftAppliedHandler(val fragment: SubscriptionGiftReceivedFragment) : (Void?) -> Unit {
  override fun invoke(result: Void?) {
    val context = fragment.context
    // The toast is skipped once the fragment is detached. The navigateUp call below still runs.
    if (context != null) {
      context.showToast(R.string.subscription_gift_applied)
    }
    NavHostFragment.findNavController(fragment).navigateUp()
  }
}
