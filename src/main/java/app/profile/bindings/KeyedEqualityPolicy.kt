package app.profile.bindings

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class KeyedEqualityPolicy(
    private val keySelector: (ProfileFragment.ProfileItemType) -> Any,
    private val combiner: (Any, Any) -> Any
) : DiffItemCallback<ProfileFragment.ProfileItemType>() {

    override fun contentsMatch(p1: ProfileFragment.ProfileItemType, p2: ProfileFragment.ProfileItemType): Boolean = p1 == p2

    /**
     * Items count as the same entry when keySelector yields equal keys, even if other fields
     * differ.
     */
    override fun itemsMatch(p1: ProfileFragment.ProfileItemType, p2: ProfileFragment.ProfileItemType): Boolean =
        keySelector(p1) == keySelector(p2)

    override val itemFilter: (Any) -> Boolean get() = keyFilter

    override val itemBindingSet: KClass<ProfileFragment.ProfileItemType> get() = keyType

    override fun getChangePayloadFor(p1: ProfileFragment.ProfileItemType, p2: ProfileFragment.ProfileItemType): Any {
        return combiner(p1, p2)
    }

    private val keyType = ProfileFragment.ProfileItemType::class
    /**
     * Accepts only ProfileItemType instances, the same type getItemBindingSet returns.
     */
    private val keyFilter: (Any) -> Boolean = { keyType.isInstance(it) }
}
