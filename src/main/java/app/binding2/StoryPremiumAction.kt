/*
 * Updates the activity's premium state from a story collection. Premium is shown only for a
 * non-null collection flagged isPremium, and nothing happens without an activity.
 */
package app.binding2

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.NavigationUtils

class StoryPremiumAction (private val fragment: StoriesFragment) : (StoryCollection?) -> Unit {
    override fun invoke(it: StoryCollection?) {
        with(NavigationUtils) {
            fragment.activity?.showPremiumState(it != null && it.isPremium)
        }
    }
}
