/*
 * Lets a Kotlin function of a nullable StoryCollection and StoryItem serve as a StoryItemCallback,
 * passing both arguments through unchanged, nulls included.
 */
package actions

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem

class StoryItemCallbackAdapter(val action: Function2<StoryCollection?, StoryItem?, Unit>) : StoryItemCallback {
    override fun accept(collection: StoryCollection?, item: StoryItem?) = action(collection, item)
}
