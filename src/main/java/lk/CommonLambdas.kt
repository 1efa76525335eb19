/*
 * Shared lambda instances: a predicate accepting any argument, and a three-argument no-op.
 */
package lk

object CommonLambdas {
    val  alwaysTrue: (Any?) -> Boolean = { _: Any? ->  true  }

    val noOpTriple:(Any?, Any?, Any?) -> Unit= { _, _, _,  -> }
}
