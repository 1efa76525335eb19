/*
 * Predicate that accepts every value, null included; ItemBindingBuilderImpl's default handler.
 */
package app.adapter

object AlwaysTruePredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return true
    }
}
