/*
 * Diffs Table items: keySelector decides item identity, equals decides contents, and changePayload
 * supplies the change payload.
 */
package app.binding

import app.adapter.DiffItemCallback
import se.velrivik.pitch.model.entities.team.Table

class TableDiffCallback(
    private val keySelector: (Any?) -> Any?,
    private val changePayload: (Any?, Any?) -> Any?
) : DiffItemCallback<Any>() {

    private val tableClass = Table::class

    /**
     * Null and non-Table items are rejected, because isInstance(null) is false.
     */
    override val itemFilter = { it: Any? -> tableClass.isInstance(it) }

    override val itemBindingSet = tableClass

    override fun getChangePayloadFor(oldItem: Any, newItem: Any) =
        changePayload(oldItem, newItem)

    /**
     * Two items count as the same when their selected keys are equal, even if other fields differ.
     */
    override fun itemsMatch(oldItem: Any, newItem: Any) =
            keySelector(oldItem) == keySelector(newItem)

    override fun contentsMatch(oldItem: Any, newItem: Any) = oldItem == newItem
}
