package app.binding2

import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed

class FeedMenuVisibilityUpdater(private val binding: TopicDetailsBinding) : (Feed) -> Unit {
    override fun invoke(feed: Feed) {
        // A feed without a user id never counts as the current user's, even when nobody is
        // signed in.
        val isCurrentUserTopic = feed.user?.id != null && feed.user?.id == CurrentUser.user?.id
        // findItem returns null for items missing from the menu, which are then skipped.
        binding.toolbar.menu.findItem(R.id.edit_topic)?.isVisible = isCurrentUserTopic
        binding.toolbar.menu.findItem(R.id.delete_topic)?.isVisible = isCurrentUserTopic
        binding.toolbar.menu.findItem(R.id.report_topic)?.isVisible = !isCurrentUserTopic
    }
}
