/*
 * Each time a new paged list arrives, the list's adapter, if set, rebinds all rows.
 */
package app.quiz

import androidx.paging.PagedList
import app.databinding.SocialBinding3

class RecyclerRefreshAction(private val binding: SocialBinding3) : (PagedList<*>) -> Unit {
    override fun invoke(v1: PagedList<*>) {
        binding.mListView.adapter?.notifyDataSetChanged()
    }
}
