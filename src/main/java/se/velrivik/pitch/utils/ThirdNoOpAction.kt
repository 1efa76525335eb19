/*
 * Another stateless do-nothing () -> Unit, with the same empty invoke.
 */
package se.velrivik.pitch.utils

object ThirdNoOpAction : () -> Unit {

    override fun invoke() {

    }
}
