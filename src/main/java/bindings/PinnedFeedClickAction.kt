package bindings

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalToTopicDetails
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.utils.navigateTo

/**
 * A tap on a pinned topic opens that topic's details (the topic object is passed, so it shows
 * without loading it again).
 */
class PinnedFeedClickAction(private val fragment: TopicDetailsFragment) : (View, Feed) -> Unit {

    override fun invoke(view: View, feed: Feed) {
        fragment.findNavController().navigateTo(ActionGlobalToTopicDetails(feed.id, feed, false))
    }
}
