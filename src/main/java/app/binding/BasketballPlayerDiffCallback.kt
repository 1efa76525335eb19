/*
 * Diffs BasketballPlayer lists for DiffItemCallback. Two players count as the same item when the
 * injected key selector returns equal keys, and as unchanged when they are equal by ==. The change
 * payload comes from the injected function.
 */
package app.binding

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.BasketballPlayer

internal class BasketballPlayerDiffCallback(
    private val keySelector: (BasketballPlayer) -> Any?,
    private val payloadFunction: (BasketballPlayer, BasketballPlayer) -> Any
) : DiffItemCallback<BasketballPlayer>() {
    override val itemBindingSet: KClass<BasketballPlayer> = BasketballPlayer::class

    /**
     * Accepts BasketballPlayer and its subclasses; null fails isInstance, so it is rejected.
     */
    override val itemFilter: (Any?) -> Boolean = { itemBindingSet.isInstance(it) }

    override fun contentsMatch(oldItem: BasketballPlayer, newItem: BasketballPlayer): Boolean =
        oldItem == newItem

    // Items are the same when their keys match
    override fun itemsMatch(oldItem: BasketballPlayer, newItem: BasketballPlayer): Boolean =
        keySelector(oldItem) == keySelector(newItem)

    override fun getChangePayloadFor(oldItem: BasketballPlayer, newItem: BasketballPlayer): Any? =
        payloadFunction(oldItem, newItem)
}
