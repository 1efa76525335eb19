/*
 * Given a batch of new feed items, tells the match fragment which comment sections received
 * content: club comments, or the other-comments section for polls and non-club comments.
 */
package app.binding2

import app.databinding.MatchFragmentBinding
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.ui.fragment.MatchFragment

class MatchCommentsVisibility(
    private val fragment: MatchFragment,
    private val binding: MatchFragmentBinding
) : (List<Any?>) -> Unit {
    override fun invoke(it: List<Any?>) {
        if (it.find { it is Comment && it.isClubComment == true } != null) {
            fragment.onNewItem(binding.clubComments)
        }
        // A comment whose isClubComment is null counts as non-club here, matching the check above.
        if (it.find { it is Poll || (it is Comment && it.isClubComment != true) } != null) {
            fragment.onNewItem(binding.otherComments)
        }
    }
}
