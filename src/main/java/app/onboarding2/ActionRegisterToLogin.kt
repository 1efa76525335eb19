/*
 * Describes the register-to-login navigation action and passes isRequired, false unless given, in
 * its arguments Bundle.
 */
package app.onboarding2

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionRegisterToLogin(val isRequired: Boolean = false) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_register_to_login
    }

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // Whoever reads these arguments must use this exact key.
            putBoolean("isRequired", isRequired)
        }
    }
}
