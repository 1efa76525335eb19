/*
 * Limits diffing to Feed instances through itemFilter and declares Feed as its binding type. Two
 * items count as the same entry when keySelector gives equal keys, their contents match only when
 * equals holds, and payloadSelector describes the change.
 */
package app.discuss

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.response.Feed

class FeedItemCallback(
    private val keySelector: (Any) -> Any?,
    private val payloadSelector: (Any, Any) -> Any?
) : DiffItemCallback<Any>() {
    private val feedType = Feed::class

    override val itemFilter: (Any) -> Boolean = { feedType.isInstance(it) }

    override val itemBindingSet: KClass<*>
        get() = feedType

    override fun contentsMatch(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    override fun itemsMatch(oldItem: Any, newItem: Any): Boolean =
        keySelector(oldItem) == keySelector(newItem)

    override fun getChangePayloadFor(oldItem: Any, newItem: Any): Any? =
        payloadSelector(oldItem, newItem)
}
