package app.binding2

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryCollectionDiffCallback(
    private val keyExtractor: Function1<Any?, Any?>,
    private val changePayload: Function2<Any?, Any?, Any?>
) : DiffItemCallback() {
    private val itemType : KClass<StoryCollection> = StoryCollection::class
    /**
     * Null and non-StoryCollection values fail isInstance and are filtered out.
     */
    private val itemClassFilter: Function1<Any?, Boolean> = { itemType.isInstance(it) }
    /**
     * Contents match by equals, so any changed field counts as a content change.
     */
    override fun contentsMatch(item1: Any?, item2: Any?): Boolean = item1 == item2
    /**
     * Two items are the same entry when their extracted keys are equal, even if their contents
     * differ.
     */
    override fun itemsMatch(item1: Any?, item2: Any?): Boolean = keyExtractor.invoke(item1) == keyExtractor.invoke(item2)
    override fun getItemFilter(): Function1<Any?, Boolean> = itemClassFilter
    override fun getItemBindingSet(): KClass<StoryCollection> = itemType
    override fun getChangePayloadFor(oldItem: Any?, newItem: Any?): Any? =
        this.changePayload.invoke(oldItem, newItem)
}
