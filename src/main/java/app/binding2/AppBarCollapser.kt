/*
 * Collapses the feed screen's app bar whenever an error state arrives; any other view state leaves
 * it as it is.
 */
package app.binding2

import app.databinding.FeedFragmentBinding
import app.events.ErrorState
import app.events.ViewState

class AppBarCollapser(val binding: FeedFragmentBinding) : Function1<ViewState, Unit> {
    override fun invoke(state: ViewState) {
        if (state is ErrorState) {
            binding.appBar.setExpanded(false)
        }
    }
}
