/*
 * Base fragment that inflates a pager layout and installs the subclass's adapter into its
 * viewPager once the binding exists. Subclasses also supply the tab item data.
 */
package shop

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.databinding.PagerActivityBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.TabItem

abstract class ShopWebHolderFragment :
    BindingFragment2<PagerActivityBinding>(R.layout.fragment_shop_web_holder) {

    protected abstract fun getPagerAdapter(): FragmentListAdapter
    abstract fun getTabItems(): MutableLiveData<List<TabItem<MutableLiveData<Int>?>>>

    /**
     * Lazy because viewLifecycleOwner can only be read while the fragment has a view; forcing tabs
     * before that throws.
     */
    @JvmField val tabs = lazy {
        TabBindingBuilder(
            R.layout.tab_item_with_badge
        ).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(187)
        }.build()
    }

    override fun onBindingCreated(binding: PagerActivityBinding, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = getPagerAdapter()
    }

}
