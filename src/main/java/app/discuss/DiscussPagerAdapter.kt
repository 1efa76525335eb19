/*
 * Supplies one pager page for each entry in DiscussFragment2.defaultSortOrders, and each page is a
 * new DiscussFragment2.
 */
package app.discuss

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment2

// Behavior 1: only the current fragment is resumed
class DiscussPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
    /**
     * An empty defaultSortOrders gives a pager with no pages.
     */
    override fun getCount(): Int = DiscussFragment2.defaultSortOrders.size

    override fun getItem(position: Int): Fragment = DiscussFragment2()
}
