/*
 * Lets a Kotlin one-argument function serve as an ObjectCallback, passing each value straight
 * through.
 */
package actions

class ObjectLambdaAdapter<T>(val action: Function1<T, Unit>) : ObjectCallback<T> {
    override fun accept(value: T) = action.invoke(value)
}
