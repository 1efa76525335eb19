package app.binding2

import se.velrivik.pitch.model.entities.story.StoryCollection

/**
 * The change payload of two versions of one story collection row: the properties that changed
 * (the id excluded) with their new values. Null when either is no collection or they are different
 * rows.
 */
class StoryCollectionDiffGenerator(private val idGetter: (StoryCollection) -> Long) : (Any?, Any?) -> Any? {
    override fun invoke(oldItem: Any?, newItem: Any?): Any? {
        if (oldItem !is StoryCollection || newItem !is StoryCollection || idGetter(oldItem) != idGetter(newItem)) return null
        return PropertyDiffComparator(StoryCollection::id).invoke(oldItem, newItem)
    }
}
