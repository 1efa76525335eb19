package auth.pin.actions

import androidx.biometric.p_2
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

/**
 * Zero-argument action; each call resolves navigation from the fragment afresh.
 */
class AlternativeLoginNavigateUp(private val fragment: AlternativeLoginFragment) : () -> Unit by {
    p_2.f(fragment).l()
}
