/*
 * Callback taking a story collection and a story item, either of which may be null.
 */
package actions

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem

interface StoryItemCallback {
    fun accept(collection: StoryCollection?, item: StoryItem?)
}
