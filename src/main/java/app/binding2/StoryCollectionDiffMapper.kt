package app.binding2

import se.velrivik.pitch.model.entities.story.StoryCollection

/**
 * The identity of a story collection row for the list diff: the getter's value (the id) for a
 * StoryCollection, null for anything else.
 */
class StoryCollectionDiffMapper(private val idGetter: (StoryCollection) -> Long) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as? StoryCollection)?.let(idGetter)
}
