/*
 * Holds its constructor arguments in order as a List; with no arguments, the list is empty.
 */
package values

class ValueList(
    vararg values: Any?
) {
    val values: List<*> = values.asList()
}
