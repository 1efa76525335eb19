/*
 * Builds a change payload by reflection: the properties listed for Feed are read on both items,
 * and the ones that differ are mapped to their new values in listing order.
 */
package app.discuss

import app.adapter.DiffItemCallback
import app.content.NotTracked
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.findAnnotation
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.NavigationUtils
import util.ReflectionUtils

// Maps each changed public property, except the key and annotated ones, to its new value
class ChangedPropertiesCollector(private val id: KProperty1<Any?, Any?>) : (Any, Any) -> Map<KProperty<*>, Any?> {
    override fun invoke(oldItem: Any, newItem: Any): Map<KProperty<*>, Any?> {
        return ReflectionUtils.members(Feed::class).mapNotNull { property ->
            runCatching {
                val notTracked = property.findAnnotation<NotTracked>()
                // Example: if only a public, tracked title goes from "a" to "b", the result is
                // {title="b"}; the key property, matched to id by name, is skipped even when it
                // differs.
                if (notTracked == null && property.name != id.name && property.visibility == KVisibility.PUBLIC && property.get(oldItem) != property.get(newItem)) {
                    property to property.get(newItem)
                } else null
            }.onFailure {
                // A property that throws while being read is logged with its name and then
                // dropped, because getOrNull turns it into null and mapNotNull removes it.
                NavigationUtils.logger(DiffItemCallback).error.log("Failure on property: ${property.name}", cause = it)
            }.getOrNull()
        }.toMap(LinkedHashMap<KProperty<*>, Any?>())
    }
}
