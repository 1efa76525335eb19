/*
 * Compares two Reaction objects property by property through Kotlin reflection and returns the new
 * values of those that differ. If reading one property fails, the failure is logged and that
 * property is skipped. The call still returns the other changes.
 */
package app.onboarding2

import app.adapter.DiffItemCallback
import app.content.ExcludedFromChanges
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.utils.NavigationUtils.getLogger
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

/**
 * Maps every public, non-excluded Reaction property (other than [property])
 * whose value differs between the two items to its new value.
 */
class ChangedPropertiesCollector(private val property: KProperty1<*, *>) :
    (Reaction, Reaction) -> Map<KProperty1<Reaction, *>, Any?> {
    override fun invoke(oldItem: Reaction, newItem: Reaction): Map<KProperty1<Reaction, *>, Any?> {
        val result = mutableMapOf<KProperty1<Reaction, *>, Any?>()

        // memberProperties includes inherited properties, and each changed one is read three
        // times: twice to compare and once more for the stored value.
        for (member in Reaction::class.memberProperties) {
            try {
                // Any ExcludedFromChanges annotation on the property keeps it out of the result,
                // whatever its values.
                val isExcluded =
                    member.annotations.filterIsInstance(ExcludedFromChanges::class.java).firstOrNull() != null

                if (!isExcluded) {
                    // The constructor's property is matched by name only, so it is skipped even if
                    // it belongs to another class.
                    if (member.name != property.name &&
                        member.visibility == KVisibility.PUBLIC &&
                        member.get(oldItem) != member.get(newItem)) {

                        result[member] = member.get(newItem);
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable keeps one unreadable property from aborting the whole
                // comparison.
                getLogger(DiffItemCallback.Companion).error
                    .logThrowable("Failure on property: ${member.name}", e)
            }
        }
        return result
    }
}
