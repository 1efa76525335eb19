/*
 * Predicate on a Date that returns true for every argument.
 */
package app.content

import java.util.Date

object DateAlwaysTrueCopy : (Date) -> Boolean {
    override fun invoke(date: Date): Boolean = true
}
