/*
 * Navigate-up callback for PIN creation that simply closes the fragment.
 */
package auth.pin.actions

import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment

class CreatePinNavigateUp(private val fragment: CreatePinFragment) : () -> Unit by {
    fragment.close()
}
