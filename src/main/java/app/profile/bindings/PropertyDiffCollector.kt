/*
 * Builds a change payload for two profile items. It reads their properties by reflection and keeps
 * only those whose values differ, keyed by property and holding the new item's value. Its (Any,
 * Any) signature matches the combiner that KeyedEqualityPolicy accepts.
 */
package app.profile.bindings

import app.adapter.DiffItemCallback
import app.content.IgnoredProperty
import app.util.ClassMembers
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.findAnnotation
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.utils.NavigationUtils

class PropertyDiffCollector(
    private val property: KProperty1<Any, *>
) : (Any, Any) -> Map<KProperty1<Any, *>, Any?> {

    // Maps every public, non-ignored property other than the key property whose value changed to its new value.
    override fun invoke(p1: Any, p2: Any): Map<KProperty1<Any, *>, Any?> {
        val map = mutableMapOf<KProperty1<Any, *>, Any?>()
        // The properties come from ProfileItemType, not from the runtime classes of p1 and p2.
        for (property in ClassMembers.propertiesOf(ProfileFragment.ProfileItemType::class)) {
            runCatching {
                val ignoredProperty = property.findAnnotation<IgnoredProperty>()
                // The loop variable shadows the constructor's property, so this.property refers to
                // the key property, which is skipped by name.
                if (ignoredProperty == null && property.name != this.property.name) {
                    if (property.visibility == KVisibility.PUBLIC) {
                        if (property.get(p1) != property.get(p2)) {
                            map[property] = property.get(p2)
                        }
                    }
                }
            }.onFailure {
                // A property that throws when read is logged and left out, and the loop goes on to
                // the next property.
                NavigationUtils.logger(DiffItemCallback).error.log(
                    "Failure on property: ${property.name}", it
                )
            }
        }
        // The map is empty when no compared property changed.
        return map
    }
}
