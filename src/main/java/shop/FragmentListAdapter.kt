/*
 * Exposes a list of fragments, supplied by subclasses, as pager pages: each page position indexes
 * the list, and the list size sets the page count.
 */
package shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class FragmentListAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract val fragments: List<Fragment>

    override fun getItem(position: Int): Fragment {
        // An out-of-range position throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
