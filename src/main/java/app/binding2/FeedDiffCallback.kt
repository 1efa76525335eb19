/*
 * Diff callback for Feed items. Item identity and the change payload come from supplied functions,
 * while content equality uses Feed's equals.
 */
package app.binding2

import kotlin.reflect.KClass

import app.adapter.DiffItemCallback
import se.velrivik.pitch.model.entities.response.Feed

class FeedDiffCallback(
        val selectorForId: (Any?) -> Any?,
        val getPayload: (Any?, Any?) -> Any?
) : DiffItemCallback<Feed>() {

    override val itemBindingSet: KClass<*> = Feed::class

    override val itemFilter: (Any) -> Boolean = { it is Feed }

    override fun contentsMatch(oldItem: Feed, newItem: Feed): Boolean = oldItem == newItem

    override fun itemsMatch(oldItem: Feed, newItem: Feed): Boolean {
        // Two feeds count as the same item when the selector returns equal keys, even if their
        // contents differ.
        return selectorForId(oldItem) == selectorForId(newItem)
    }

    override fun getChangePayloadFor(oldItem: Feed, newItem: Feed): Any? {
        return getPayload(oldItem, newItem)
    }

}
