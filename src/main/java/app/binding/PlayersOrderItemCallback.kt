/*
 * A diff callback for items that are lists of PlayersOrder and Player pairs. Items are matched by
 * the key from keySelector, contents are compared by equality, and payloads come from
 * payloadSelector.
 */
package app.binding

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class PlayersOrderItemCallback(
        private val keySelector: (Any?) -> Any?,
        private val payloadSelector: (Any?, Any?) -> Any?
) : DiffItemCallback<Any>() {

    /**
     * The cast only narrows the static type. Because of erasure, isInstance checks against plain
     * List, so any List instance passes the filter whatever its elements are.
     */
    @Suppress("UNCHECKED_CAST")
    private val type = List::class as KClass<List<Pair<PlayersOrder, Player>>>

    private val typeCheck: (Any?) -> Boolean = {
        type.isInstance(it)
    }

    /**
     * Items whose selected keys are equal are treated as the same entry. Contents then decide
     * whether a rebind is needed.
     */
    override fun itemsMatch(oldItem: Any, newItem: Any) = keySelector(oldItem) == keySelector(newItem)
    override fun contentsMatch(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun getChangePayloadFor(oldItem: Any, newItem: Any) =
            payloadSelector(oldItem, newItem)

    override val itemFilter: (Any?) -> Boolean = typeCheck

    override val itemBindingSet: KClass<List<Pair<PlayersOrder, Player>>> = type
}
