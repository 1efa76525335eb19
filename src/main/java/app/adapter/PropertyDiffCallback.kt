package app.adapter

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

/**
 * Diff callback for items of type T: rows are the same item when [id] gives equal keys, and their
 * contents are the same when every listed property is equal. The payload maps each property that
 * changed to its new value.
 */
class PropertyDiffCallback<T : Any>(
    override val itemBindingSet: KClass<T>,
    private val id: (T) -> Any?,
    private val properties: Array<out KProperty1<T, *>>
) : DiffItemCallback<T>() {
    override val itemFilter: (item: Any) -> Boolean = { itemBindingSet.isInstance(it) }

    override fun itemsMatch(oldItem: T, newItem: T): Boolean = id(oldItem) == id(newItem)

    override fun contentsMatch(oldItem: T, newItem: T): Boolean =
        properties.all { it.get(oldItem) == it.get(newItem) }

    override fun getChangePayloadFor(oldItem: T, newItem: T): Any? =
        properties.filter { it.get(oldItem) != it.get(newItem) }.associateWith { it.get(newItem) }
}

/**
 * A [PropertyDiffCallback] for T, keyed by [id] and compared on [properties].
 */
inline fun <reified T : Any> diffCallbackOf(noinline id: (T) -> Any?, vararg properties: KProperty1<T, *>): DiffItemCallback<T> =
    PropertyDiffCallback(T::class, id, properties)
