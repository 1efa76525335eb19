/*
 * Supplies a fixed 2000 ms delay as a () -> Long.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

object DelayProvider : () -> Long {

    override fun invoke(): Long {
        return 2000L
    }

}
