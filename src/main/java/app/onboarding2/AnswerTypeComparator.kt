/*
 * Both operands are cast to Answer, so any other element type throws ClassCastException; enum
 * types compare by ordinal.
 */
package app.onboarding2

import java.util.Comparator
import se.velrivik.pitch.model.entities.response.onboarding.Answer

// Orders answers by type, descending.
class AnswerTypeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as Answer).type, (a as Answer).type)
}
