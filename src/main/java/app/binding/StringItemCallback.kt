/*
 * A diff callback for String items. Items are matched by the key from keySelector, contents are
 * compared by equality, and payloads come from payloadSelector.
 */
package app.binding

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass

class StringItemCallback(
    private val keySelector: (Any) -> Any?,
    private val payloadSelector: (Any, Any) -> Any?
) : DiffItemCallback<Any>() {

    private val type = String::class

    private val typeCheck: (Any?) -> Boolean = {
        type.isInstance(it)
    }

    /**
     * Equal keys mark the same item. With an identity-like selector, equal strings match.
     */
    override fun itemsMatch(oldItem: Any, newItem: Any) = keySelector(oldItem) == keySelector(newItem)
    override fun contentsMatch(oldItem: Any, newItem: Any) = oldItem==newItem
    override fun getChangePayloadFor(oldItem: Any, newItem: Any) =
        payloadSelector(oldItem, newItem)

    /**
     * Accepts only String instances; null and other types give false.
     */
    override val itemFilter: (Any?) -> Boolean = typeCheck

    override val itemBindingSet: KClass<String> = type
}
