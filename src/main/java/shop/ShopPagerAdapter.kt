/*
 * Builds two ShopWebViewFragment pages once, at adapter creation, from FlavorConfig.instance: page
 * 0 uses shopUrl and page 1 uses secondaryUrl, in list order.
 */
package shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment
import se.velrivik.pitch.utils.FlavorConfig

class ShopPagerAdapter(fragmentManager: FragmentManager) :
    FragmentListAdapter(fragmentManager) {

    override val fragments: List<Fragment> = listOf(
                ShopWebViewFragment.newInstance(FlavorConfig.instance.config().shopUrl()),
                ShopWebViewFragment.newInstance(FlavorConfig.instance.config().secondaryUrl())
        )
}
