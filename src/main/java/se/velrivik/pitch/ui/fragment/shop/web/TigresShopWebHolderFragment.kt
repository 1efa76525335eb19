/*
 * Supplies the shop web holder with a pager adapter built on the child fragment manager and a
 * fixed pair of tab labels.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.TabItem
import shop.FragmentListAdapter
import shop.ShopPagerAdapterAlt
import shop.ShopWebHolderFragment

class TigresShopWebHolderFragment : ShopWebHolderFragment() {

    override fun getPagerAdapter(): FragmentListAdapter =
            ShopPagerAdapterAlt(childFragmentManager)

    /**
     * Two tabs, merch then tickets. Both values are null, so neither tab shows a count. getString
     * needs the fragment attached to a context.
     */
    override fun getTabItems(): MutableLiveData<List<TabItem<MutableLiveData<Int>?>>> = MutableLiveData(listOf(
            TabItem<MutableLiveData<Int>?>(
                    value = null,
                    title = getString(R.string.merch)),
            TabItem<MutableLiveData<Int>?>(
                    value = null,
                    title = getString(R.string.tickets))
    ))

}
