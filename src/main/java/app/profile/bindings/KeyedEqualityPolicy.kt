/*
 * Tells the list differ how to compare profile items. Two items are the same entry when
 * keySelector returns equal keys. Their contents match only when the items themselves are equal.
 * The change payload is whatever combiner builds from the old and new item.
 */
package app.profile.bindings

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class KeyedEqualityPolicy(
    private val keySelector: (ProfileFragment.ProfileItemType) -> Any,
    private val combiner: (Any, Any) -> Any
) : DiffItemCallback<ProfileFragment.ProfileItemType>() {

    override fun contentsMatch(oldItem: ProfileFragment.ProfileItemType, newItem: ProfileFragment.ProfileItemType): Boolean = oldItem == newItem

    override fun itemsMatch(oldItem: ProfileFragment.ProfileItemType, newItem: ProfileFragment.ProfileItemType): Boolean =
        keySelector(oldItem) == keySelector(newItem)

    override val itemFilter: (Any) -> Boolean get() = keyFilter

    override val itemBindingSet: KClass<ProfileFragment.ProfileItemType> get() = keyType

    override fun getChangePayloadFor(oldItem: ProfileFragment.ProfileItemType, newItem: ProfileFragment.ProfileItemType): Any {
        return combiner(oldItem, newItem)
    }

    private val keyType = ProfileFragment.ProfileItemType::class
    /**
     * isInstance also accepts subclasses of ProfileItemType; every other object is rejected.
     */
    private val keyFilter: (Any) -> Boolean = { keyType.isInstance(it) }
}
