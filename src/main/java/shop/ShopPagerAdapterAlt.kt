/*
 * A two-page web pager whose fragments are created once, at construction, from
 * FlavorConfig.current. Page 1 loads secondaryUrl, and each page's position follows its list
 * order.
 */
package shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment
import se.velrivik.pitch.utils.FlavorConfig

class ShopPagerAdapterAlt(fragmentManager: FragmentManager) :
    FragmentListAdapter(fragmentManager) {

    /**
     * Page 0 uses alternateShopUrl here.
     */
    override val fragments: List<Fragment> = listOf(
        ShopWebViewFragment.newInstance(FlavorConfig.current.config().alternateShopUrl()),
        ShopWebViewFragment.newInstance(FlavorConfig.current.config().secondaryUrl())
    )
}
