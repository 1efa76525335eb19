package app.subscription.gift

import androidx.biometric.p_2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionGiftReceivedFragment
import se.velrivik.pitch.utils.showToast

/**
 * Callback after a gift is applied. The Void result carries nothing.
 */
class GiftAppliedHandler(val fragment: SubscriptionGiftReceivedFragment) : (Void?) -> Unit {
  override fun invoke(result: Void?) {
    val context = fragment.context
    // The toast is skipped once the fragment is detached. The p_2 call below still runs.
    if (context != null) {
      context.showToast(R.string.subscription_gift_applied)
    }
    p_2.f(fragment).l()
  }
}
