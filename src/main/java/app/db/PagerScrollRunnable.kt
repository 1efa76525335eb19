package app.db

import androidx.fragment.app.Fragment
import app.databinding.MainScreenBinding
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

/**
 * Posted by PremiumFragment when the paywall was opened from the shop: scrolls the app-bar pager
 * to the shop-discount page (P4), if the flavor shows that page. Nothing happens once the
 * fragment's view is gone.
 */
class PagerScrollRunnable(
    private val fragment: Fragment,
    private val binding: MainScreenBinding
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val page = SubscriptionPagerItem.ITEMS.indexOf(SubscriptionPagerItem.P4)
        if (page >= 0) binding.viewPagerAppBar.setCurrentItem(page, true)
    }
}
