/*
 * Diff callback for Feed items whose identity and payload come from injected functions. itemsMatch
 * compares the values keySelector returns, contentsMatch uses equals, and the change payload is
 * whatever payloadSelector builds, such as the map from ChangedPropertiesCollector.
 */
package app.discuss

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.response.Feed

class FeedContentCallback(
    private val keySelector: (Any) -> Any?,
    private val payloadSelector: (Any, Any) -> Any?
) : DiffItemCallback<Any>() {
    private val feedType = Feed::class

    override val itemFilter: (Any) -> Boolean = { feedType.isInstance(it) }

    override val itemBindingSet: KClass<*>
        get() = feedType

    override fun getChangePayloadFor(oldItem: Any, newItem: Any): Any? =
        payloadSelector(oldItem, newItem)

    override fun contentsMatch(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun itemsMatch(oldItem: Any, newItem: Any): Boolean =
        keySelector(oldItem) == keySelector(newItem)
}
