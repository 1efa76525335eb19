/*
 * Chooses the filter icon for a type: ic_filter_outline for Type.ALL, and ic_filter for any other
 * value, null included.
 */
package app.binding2

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Type

internal object TypeIconMapper : (Type?) -> Int {

    override fun invoke(type: Type?): Int {
        return when (type) {
            Type.ALL -> R.drawable.ic_filter_outline
            else -> R.drawable.ic_filter
        }
    }
}
