/*
 * Navigates to the global enable-biometric action with an empty argument bundle and no navigation
 * options or extras. The Unit argument is ignored.
 */
package app.profile.bindings

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class NavigateEnableBiometricHandler(
    private val fragment: SettingsFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.findNavController().navigate(R.id.action_global_to_enableBiometric, Bundle(), null, null)
    }
}
