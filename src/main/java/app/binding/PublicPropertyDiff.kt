/*
 * Compares two BasketballTable objects by reflection and returns each changed public property
 * mapped to its new value. Properties annotated with DiffIgnore, and the key property matched by
 * name, are skipped.
 */
package app.binding

import app.content.DiffIgnore
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.utils.logger
import app.adapter.DiffItemCallback

class PublicPropertyDiff(private val key:KProperty1<BasketballTable,*>) : (BasketballTable,BasketballTable)-> Map<KProperty1<BasketballTable,*>,Any?> {
    override fun invoke(oldItem: BasketballTable, newItem: BasketballTable): Map<KProperty1<BasketballTable, *>, Any?> {
        val changes = mutableMapOf<KProperty1<BasketballTable, *>, Any?>()
        // memberProperties includes inherited properties. The result keeps iteration order because
        // mutableMapOf is insertion-ordered.
        for (property in BasketballTable::class.memberProperties) {
            try {
                val skip = property.annotations.any { it is DiffIgnore }
                // The conditions short-circuit, so non-public and ignored properties are never
                // read. Only public ones reach get.
                if (!skip
                    && property.name != key.name
                    && property.visibility == KVisibility.PUBLIC
                    && property.get(oldItem) != property.get(newItem)
                ) {
                    changes[property] = property.get(newItem)
                }
            }catch (t:Throwable){
                // A property that throws while being read is logged and left out, so one failure
                // does not stop the rest of the comparison.
                DiffItemCallback.logger.error("Failure on property: ${property.name}",t)
            }
        }

        return changes
    }
}
