/*
 * Diff callback for StoryCollection items; the identity key and the change payload come from the
 * two injected functions.
 */
package app.binding2

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryCollectionDiffCallback(
    private val keyExtractor: Function1<Any?, Any?>,
    private val changePayload: Function2<Any?, Any?, Any?>
) : DiffItemCallback<StoryCollection>() {
    override val itemBindingSet: KClass<*> = StoryCollection::class
    /**
     * Non-StoryCollection values fail isInstance and are filtered out.
     */
    override val itemFilter: (Any) -> Boolean = { itemBindingSet.isInstance(it) }
    /**
     * Contents match only when equals reports the two items as equal.
     */
    override fun contentsMatch(oldItem: StoryCollection, newItem: StoryCollection): Boolean = oldItem == newItem
    /**
     * Items are the same entry when their extracted keys are equal under ==, so two null keys also
     * match.
     */
    override fun itemsMatch(oldItem: StoryCollection, newItem: StoryCollection): Boolean =
        keyExtractor.invoke(oldItem) == keyExtractor.invoke(newItem)
    /**
     * Whatever changePayload returns, including null, is passed on as the payload.
     */
    override fun getChangePayloadFor(oldItem: StoryCollection, newItem: StoryCollection): Any? =
        this.changePayload.invoke(oldItem, newItem)
}
