/*
 * Returns the collection's id by delegating invoke to the StoryCollection::id reference.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.story.StoryCollection

internal object StoryCollectionIdGetter : (StoryCollection) -> Long by StoryCollection::id
