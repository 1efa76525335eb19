/*
 * Reacts only to page selection, which sets the view model's sort order; scroll callbacks are
 * ignored.
 */
package app.discuss

import androidx.viewpager.widget.ViewPager
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment2
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment

class PagedDiscussPageListener(private val fragment: PagedDiscussFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) = Unit
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    /**
     * The pager position indexes defaultSortOrders directly, so the pages must follow that list's
     * order; a position past its end throws.
     */
    override fun onPageSelected(position: Int) =
        fragment.viewModel.setOrder(DiscussFragment2.defaultSortOrders[position].order)
}
