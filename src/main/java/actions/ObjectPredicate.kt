/*
 * Yes-or-no test on one item; contravariant in the item type, like the other callbacks here.
 */
package actions

interface ObjectPredicate<in T> {

    fun test(item: T): Boolean

}
