package viewmodel

import io.reactivex.functions.BiFunction
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.NullableValue

/**
 * Combines the loaded collection with the selected item: the selected item is looked up by id in
 * the newest collection, so a reloaded collection refreshes the item's data. An item the
 * collection does not hold (or no collection yet) stays as it was selected.
 */
class CollectionItemCombiner :
    BiFunction<NullableValue<StoryCollection>, NullableValue<StoryItem>, NullableValue<StoryItem>> {
    override fun apply(collection: NullableValue<StoryCollection>, selected: NullableValue<StoryItem>): NullableValue<StoryItem> {
        val item = selected.value ?: return selected
        val fresh = collection.value?.items?.firstOrNull { it.id == item.id } ?: return selected
        return NullableValue(fresh)
    }
}
