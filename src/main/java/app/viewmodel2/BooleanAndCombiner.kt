/*
 * Combines two boolean inputs into one, which is true only when both are true.
 */
package app.viewmodel2

class BooleanAndCombiner : (Boolean, Boolean) -> Boolean {

    override fun invoke(p1: Boolean, p2: Boolean) = p1 && p2
}
