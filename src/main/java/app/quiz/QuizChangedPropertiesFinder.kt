package app.quiz

import kotlin.reflect.KProperty1

/**
 * Calculates and returns all changed properties between an item and its updated version,
 * skipping the id property.
 */
class QuizChangedPropertiesFinder(
  private val properties: Array<KProperty1<Any, *>>,
  private val idProperty: KProperty1<*, *>
) : (Any, Any) -> Map<KProperty1<Any, *>, Any?> {
  override fun invoke(oldItem: Any, newItem: Any): Map<KProperty1<Any, *>, Any?> {
    // A LinkedHashMap keeps entries in property order and holds the newer values. For example,
    // score changing from 3 to 5 gives {score=5}.
    val changedProperties = LinkedHashMap<KProperty1<Any, *>, Any?>()
    properties.forEach {
      // Matching is by name, so any property that shares the id's name is skipped.
      if (it.name == idProperty.name) {
        return@forEach
      }
      val oldProp = it.get(oldItem)
      val newProp = it.get(newItem)
      if (oldProp != newProp) {
        changedProperties[it] = newProp
      }
    }

    return changedProperties
  }
}
