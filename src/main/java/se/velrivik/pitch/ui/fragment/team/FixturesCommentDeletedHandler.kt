/*
 * After a successful deletion, refreshes the repository, then updates the comment count of the
 * Match whose id equals the comment's owner id. A failed result does nothing here.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match
import app.binding2.ElapsedTimeUpdater

class FixturesCommentDeletedHandler(private val fragment: FixturesResultsFragment) : Function1<Result<Comment>, Unit> {
    override fun invoke(value: Result<Comment>) {
        val comment = value.getOrNull()

        if (value.isSuccess) {
            fragment.viewModel.repository.refresh()
            (fragment.viewModel.getFixtures().firstOrNull { it is Match && comment?.ownerId == it.id } as? Match)
                ?.commentsCount?.let { ElapsedTimeUpdater.postDifference(it.value ?: return@let, 1L, it) }
        }
    }
}
