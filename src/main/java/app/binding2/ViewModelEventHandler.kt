package app.binding2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoDetailBinding

/**
 * Handles the view model's one-shot events (a comment was posted): once the comment is in the
 * list (after the comments reload and the list's diff), both comment lists go back to the newest
 * comment and the new-comments buttons are hidden.
 */
class ViewModelEventHandler(private val fragment: StoriesFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        if (!fragment.hasBinding) return
        val adapter = (fragment.binding as VideoDetailBinding).story.comments.adapter ?: return
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                adapter.unregisterAdapterDataObserver(this)
                if (fragment.hasBinding) fragment.resetPlayerHeader()
            }
        })
    }
}
