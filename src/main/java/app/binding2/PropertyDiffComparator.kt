/*
 * Lists which public properties of StoryCollection differ between two objects, mapping each
 * changed property to its value in the second object. Properties annotated DiffIgnore, non-public
 * ones, and the one whose name matches the constructor's property are skipped. Reading a property
 * that throws is logged and leaves that property out, so one failing getter does not stop the rest
 * of the comparison.
 */
package app.binding2

import app.adapter.DiffItemCallback
import app.content.DiffIgnore
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.logger
import kotlin.reflect.full.memberProperties
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility

class PropertyDiffComparator(
    private val kClass: KProperty1<*, *>
) : (Any, Any) -> Map<KProperty1<*, *>, Any?> {
    override fun invoke(o1: Any, o2: Any): Map<KProperty1<*, *>, Any?> {
        val result: MutableMap<KProperty1<*, *>, Any?> = mutableMapOf()
        (StoryCollection::class.memberProperties as Iterable<KProperty1<Any, Any?>>).forEach { kProp ->
            runCatching {
                val annotation = kProp.annotations.firstOrNull {
                    it is DiffIgnore
                }
                if (annotation != null) {
                    return@runCatching
                }
                if (kProp.name != kClass.name) {
                    if (kProp.visibility != KVisibility.PUBLIC) {
                        return@runCatching
                    } else if (kProp.get(o1) != kProp.get(o2)) {
                        // The value from o2 is stored, so a property that changed to null maps to
                        // null rather than being absent.
                        result[kProp] = kProp.get(o2)
                    }
                } else {
                    return@runCatching
                }
            }.exceptionOrNull()?.let { throwable ->
                logger(DiffItemCallback).log.logError("Failure on property: " + kProp.name, throwable)
            }
        }
        return result
    }
}
