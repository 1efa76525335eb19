/*
 * Picks the selected story from a combined pair: the item whose id equals the given id, else the
 * collection's first item, wrapped in NullableValue.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.NullableValue

class StoryItemSelector<T1 : Any, T2 : Any, R : Any> : io.reactivex.functions.BiFunction<T1, T2, R> {
    override fun apply(stateValue: T1, storyId: T2): R {
        // The type parameters are unchecked, so callers must pass a NullableValue and a Long or
        // null. Example: items 4 and 7 with id 7 give item 7; id 9 or null gives item 4.
        val id = storyId as Long?
        val collectionValue = stateValue as NullableValue<*>
        val storyCollection = collectionValue.value as StoryCollection?
        val selectedStory = storyCollection?.items?.firstOrNull { id != null && it.id == id }
                ?: (collectionValue.value as StoryCollection?)?.items?.firstOrNull()
        return NullableValue(selectedStory) as R
    }
}
