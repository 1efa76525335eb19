/*
 * Function object that, when invoked, pops the fragment's navigation back stack one level through
 * navigateUp.
 */
package auth.pin.actions

import androidx.navigation.fragment.findNavController

import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

class AlternativeLoginNavigateUp(private val fragment: AlternativeLoginFragment) : () -> Unit by {
    fragment.findNavController().navigateUp()
}
