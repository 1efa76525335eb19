/*
 * Callback that takes a comments-visible flag. When the flag is true, it attaches a
 * CommentObserver to both the fan feed and the club feed. Each observer uses the fragment as its
 * lifecycle owner and writes to its matching comments view.
 */
package app.binding2

import app.databinding.MatchFragmentBinding
import se.velrivik.pitch.ui.fragment.MatchFragment

class CommentsVisibilityHandler(
    private val fragment: MatchFragment,
    private val binding: MatchFragmentBinding
) : Function1<Boolean, Unit> {
    override fun invoke(isCommentsVisible: Boolean) {
        // A false value takes no action.
        if (isCommentsVisible) {
            fragment.viewModel.fanFeed.observe(
                fragment,
                fragment.CommentObserver(binding.otherComments, fragment.viewModel.fanFeed)
            )
            fragment.viewModel.clubFeed.observe(
                fragment,
                fragment.CommentObserver(binding.clubComments, fragment.viewModel.clubFeed)
            )
        }
    }
}
