/*
 * Single shared callback that accepts a Unit and does nothing with it.
 */
package app.biometric.callbacks

object IgnoreResultLambda : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}
