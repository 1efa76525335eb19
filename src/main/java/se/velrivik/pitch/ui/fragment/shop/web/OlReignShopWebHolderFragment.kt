/*
 * Shop holder with two tabs, merch and tickets, paged by a ShopPagerAdapter over the child
 * fragment manager.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.TabItem
import shop.FragmentListAdapter
import shop.ShopPagerAdapter
import shop.ShopWebHolderFragment

class OlReignShopWebHolderFragment : ShopWebHolderFragment() {
    override fun getPagerAdapter(): FragmentListAdapter = ShopPagerAdapter(childFragmentManager)
    override fun getTabItems(): MutableLiveData<List<TabItem<MutableLiveData<Int>?>>> {
        // Each call builds a new LiveData holding the list; both tabs pass null as their first
        // value.
        return MutableLiveData(listOf(
            TabItem(null, getString(R.string.merch)),
            TabItem(null, getString(R.string.tickets))
        ))
    }
}
