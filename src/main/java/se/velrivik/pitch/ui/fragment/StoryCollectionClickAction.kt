/*
 * Opens a tapped story: locked items go to the premium screen, accessible ones go to the stories
 * list at their collection's position, and a missing argument is logged and reported instead of
 * navigating.
 */
package se.velrivik.pitch.ui.fragment

import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalGoPremium
import app.navigation.directions.ActionGlobalToStoriesList
import app.content.MissingStoryItemEvent
import reporting.ErrorReporter
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.utils.NavigationUtils

internal class StoryCollectionClickAction(private val fragment: FeedFragment) : (StoryCollection?, StoryItem?) -> Unit {

    override fun invoke(collection: StoryCollection?, item: StoryItem?) {
        if (item != null && collection != null) {
            val dir = if (!item.canAccess) {
                // Livestream items use the LIVESTREAM subscription source, and every other locked
                // type uses STORY.
                if (item.type ==  StoryType.LIVESTREAM) {
                    ActionGlobalGoPremium(SubscriptionSourceView.LIVESTREAM)
                } else {
                    ActionGlobalGoPremium(SubscriptionSourceView.STORY)
                }
            } else {
                // The position is the first match by id in feedViewModel.stories, skipping null
                // entries; for example, collections [A, B, C] with B give 1, while a null list or
                // no match gives -1.
                val storyIndex = fragment.feedViewModel.stories.value?.indexOfFirst { it?.id == collection.id } ?: -1
                ActionGlobalToStoriesList(storyIndex, collection.id, item.id)
            }
            NavigationUtils.navigate(fragment.findNavController(), dir)
        } else {
            NavigationUtils.getLogger(fragment).error.log("No story item provided. Ignoring")
            ErrorReporter.getInstance().report(MissingStoryItemEvent())
        }
    }
}
