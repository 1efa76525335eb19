/*
 * Runs the wrapped action if present, otherwise does nothing.
 */
package checkout

class OptionalAction(val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() = action?.invoke() ?: Unit
}
