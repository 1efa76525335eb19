package app.binding

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable

class BasketballTableItemCallback(
    private val keySelector: (Any?) -> Any?,
    private val payloadSelector: (Any?,Any?) -> Any?
) : DiffItemCallback() {

    private val type = BasketballTable::class

    private val typeCheck: (Any?) -> Boolean = {
        type.isInstance(it)
    }

    /**
     * Identity comes from keySelector alone, so two tables with equal keys are the same row even
     * if other fields differ.
     */
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?) = keySelector(oldItem) == keySelector(
        newItem
    )

    /**
     * Contents compare with BasketballTable.equals.
     */
    override fun areContentsTheSame(oldItem: Any?, newItem: Any?) = oldItem==newItem

    override fun getChangePayloadFor(oldItem: Any?, newItem: Any?) =
        payloadSelector(oldItem,newItem)

    /**
     * Accepts only BasketballTable instances; null is rejected.
     */
    override fun getItemFilter(): (Any?) -> Boolean = typeCheck

    override fun getBindingKey(): KClass<BasketballTable> = type
}
