/*
 * Calls updateWardrobe with null on the fragment's loyalty view model when invoked.
 */
package se.velrivik.pitch.ui.fragment.profile

class ProfileResetAction(private val fragment: ProfileFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.loyaltyViewModel.updateWardrobe(null)
    }
}
