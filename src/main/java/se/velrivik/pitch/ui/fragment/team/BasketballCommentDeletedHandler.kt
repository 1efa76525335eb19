/*
 * Handles the result of deleting a comment on the basketball fixtures list. A failure shows an
 * error only if the fragment still has a context. A success updates the comment count of the
 * matching Match, then refreshes the data source.
 */
package se.velrivik.pitch.ui.fragment.team

import app.binding2.ElapsedTimeUpdater
import app.binding2.ErrorToaster
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match

class BasketballCommentDeletedHandler(private val fragment: BasketballFixturesResultsFragment) : Function1<Result<Comment>, Unit> {
    override fun invoke(value: Result<Comment>) {
        val comment = value.getOrNull()

        if (value.isFailure) {
            fragment.context?.let { ErrorToaster.showError(value, it, it, 0, 2) }
        } else {
            // If the comment, the list or the count is null, the count update is skipped, but
            // refresh still runs.
            fragment.viewModel.fixtures.value?.firstOrNull { it is Match && comment?.ownerId == it.id }
                .let { it as Match? }?.commentsCount?.let { ElapsedTimeUpdater.postDifference(it.value ?: return@let, 1L, it) }
            fragment.viewModel.dataSource.refresh()
        }
    }
}
