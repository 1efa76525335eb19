/*
 * Predicate that matches any ViewState, used to strip states from lists.
 */
package app.events

object ViewStateFilter : (Any?) -> Boolean {
	override fun invoke(item: Any?): Boolean = item is ViewState
}
