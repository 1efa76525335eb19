package app.quiz

import app.data.Resource2
import app.databinding.SocialBinding3

class RecyclerRefreshAction(private val binding: SocialBinding3) : (Resource2<*>) -> Unit {
    override fun invoke(v1: Resource2<*>) {
        // Redraws every row whatever the resource holds. If no adapter is set, nothing happens.
        binding.mListView.adapter?.notifyDataSetChanged()
    }
}
