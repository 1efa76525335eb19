/*
 * Compares two Feed objects property by property through Kotlin reflection and returns, for each
 * property that differs, its new value.
 */
package app.binding2

import app.adapter.DiffItemCallback
import app.content.DiffIgnore
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.NavigationUtils

class FeedDiffProperties(private val property: KProperty1<Feed, *>) : Function2<Feed, Feed, Map<KProperty1<Feed, *>, Any?>> {
  override fun invoke(old: Feed, new: Feed): Map<KProperty1<Feed, *>, Any?> {
    val diff = mutableMapOf<KProperty1<Feed, *>, Any?>()
    for (prop in Feed::class.memberProperties) {
      runCatching {
        // Skips properties marked DiffIgnore, the one named like the constructor's property, and
        // non-public ones; a value going from 1 to 2 is stored as that property mapped to 2, and
        // all-equal values give an empty map.
        if (prop.annotations.find { it is DiffIgnore } == null
            && prop.name != property.name
            && prop.visibility == KVisibility.PUBLIC) {
          val oldVal = prop.get(old)
          val newVal = prop.get(new)

          if (oldVal != newVal) {
            diff[prop] = newVal
          }
        }
      }.onFailure {
        NavigationUtils.getLogger(DiffItemCallback).error.log("Failure on property: ${prop.name}", it)
      }
    }
    return diff
  }
}
