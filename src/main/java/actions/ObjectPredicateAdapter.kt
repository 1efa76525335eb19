/*
 * Lets a Kotlin function on any nullable value serve as an ObjectPredicate, returning its result
 * unchanged.
 */
package actions

class ObjectPredicateAdapter(val predicate: Function1<Any?, Boolean>) : ObjectPredicate<Any?> {
    override fun test(item: Any?) = predicate(item)
}
