/*
 * An action that takes no arguments and does nothing.
 */
package app.viewmodel2

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
