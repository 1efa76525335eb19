/*
 * Shares a match comment through ShareHelper, building a branch object from the current match, the
 * comment and the fragment's apiVariant.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.branch.MatchCommentBranchObject
import se.velrivik.pitch.model.entities.response.Comment
import app.share.ShareHelper

internal class MatchCommentClickAction(private val fragment: MatchFragment) :

        (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        // Nothing is shared while the match value is still null.
        fragment.viewModel.match.value?.also { match ->
            fragment.requireActivity().also { activity ->
                ShareHelper.share(activity, MatchCommentBranchObject(match, comment, fragment.apiVariant), null)
            }
        }
    }
}
