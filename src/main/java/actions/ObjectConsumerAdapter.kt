/*
 * Lets a Kotlin one-argument function serve as an ObjectConsumer, passing each value straight
 * through.
 */
package actions

class ObjectConsumerAdapter<T>(val action: Function1<T, Unit>) : ObjectConsumer<T> {
    override fun accept(value: T) = action.invoke(value)
}
