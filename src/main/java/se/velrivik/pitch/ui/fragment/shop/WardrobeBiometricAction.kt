/*
 * When invoked, this navigates up from the wardrobe fragment and ignores the Unit argument.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.navigation.fragment.NavHostFragment

class WardrobeBiometricAction(private val fragment: MyWardrobeFragment) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
