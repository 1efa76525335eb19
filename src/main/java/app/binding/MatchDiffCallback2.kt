/*
 * Diffs Match items for DiffItemCallback. Keys from the injected selector decide identity, ==
 * decides whether contents changed, and the injected payload function describes the change.
 */
package app.binding

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.Match

internal class MatchDiffCallback2(
    private val keySelector: (Match) -> Any?,
    private val payloadFunction: (Match, Match) -> Any
) : DiffItemCallback<Match>() {
    override val itemBindingSet: KClass<Match> = Match::class

    /**
     * The filter admits Match and its subclasses only; a null item returns false from isInstance.
     */
    override val itemFilter: (Any?) -> Boolean = { itemBindingSet.isInstance(it) }

    override fun contentsMatch(oldItem: Match, newItem: Match): Boolean = oldItem == newItem

    // Items are the same when their keys match
    override fun itemsMatch(oldItem: Match, newItem: Match): Boolean =
        keySelector(oldItem) == keySelector(newItem)

    override fun getChangePayloadFor(oldItem: Match, newItem: Match): Any? = payloadFunction(oldItem, newItem)
}
