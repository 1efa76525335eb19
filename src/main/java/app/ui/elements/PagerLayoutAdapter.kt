package app.ui.elements

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import se.velrivik.pitch.ui.custom.PagerLayout

/**
 * Pages of a [PagerLayout]: its visible, non-decor children, titled and sized by their layout
 * params; [PagerLayout.overrideSize] replaces the count when set.
 */
class PagerLayoutAdapter(private val pager: PagerLayout) : PagerAdapter() {

    private fun pages(): List<View> = (0 until pager.childCount)
        .map { pager.getChildAt(it) }
        .filter { it.visibility != View.GONE && (it.layoutParams as? PagerLayout.LayoutParams)?.isDecor != true }

    override fun getCount() = pager.overrideSize ?: pages().size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any = pages()[position]

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The pages are the pager's own children and stay attached.
    }

    override fun getPageTitle(position: Int): CharSequence? =
        (pages().getOrNull(position)?.layoutParams as? PagerLayout.LayoutParams)?.text

    override fun getPageWidth(position: Int): Float =
        (pages().getOrNull(position)?.layoutParams as? PagerLayout.LayoutParams)?.weight ?: 1f
}
