/*
 * Lets a Kotlin function of an item and a boolean serve as an ObjectBoolCallback.
 */
package actions

class ObjectBoolAdapter<T>(val action: Function2<T, Boolean, Unit>) : ObjectBoolCallback<T> {
    override fun accept(item: T, value: Boolean) = action.invoke(item, value)
}
