package app.adapter

/**
 * Accepts every item, null included, so nothing is filtered out.
 */
object AlwaysTruePredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
