package app.quiz

import kotlin.reflect.KProperty1

/**
 * Reads a [KProperty1] from the given receiver.
 */
class QuestionPropertyGetter(
  private val property: KProperty1<Any, *>
) : (Any) -> Any? {
  /**
   * The receiver must be an instance the property belongs to, or reflection throws.
   */
  override fun invoke(it: Any): Any? = property.get(it)
}
