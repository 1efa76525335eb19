/*
 * Supplies the same Long value, 1000, every time it is invoked.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

object TimeoutProvider : Function0<Long> {
    override fun invoke() = 1_000L
}
