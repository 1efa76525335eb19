/*
 * Predicate that is true exactly when the given Date is non-null.
 */
package app.content

import java.util.Date

object IsDateNotNull : (Date?) -> Boolean {
    override fun invoke(date: Date?): Boolean = date != null
}
