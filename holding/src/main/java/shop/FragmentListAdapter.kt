package shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.z_2

abstract class FragmentListAdapter(fragmentManager: FragmentManager) :
    z_2(fragmentManager, 1) {

    abstract val fragments: List<Fragment>

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 until getCount().
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
