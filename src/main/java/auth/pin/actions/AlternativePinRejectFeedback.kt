/*
 * Gives rejection feedback for the alternative-login PIN. It plays a strong vibration, starts a
 * shake of the PIN view and clears the typed digits. requireContext throws if the fragment is
 * detached, unlike the null-safe context use in the failure handlers.
 */
package auth.pin.actions

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.databinding.AlternativeLoginBinding
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.shake

class AlternativePinRejectFeedback(
        private val fragment: AlternativeLoginFragment,
        private val binding: AlternativeLoginBinding
) : (Unit) -> Unit by {
    (fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Before API 29 the fallback is 96 ms at amplitude 128, about half strength. That is
            // longer and softer than the 32 ms error tick.
            vibrator.vibrate(VibrationEffect.createOneShot(96, 128))
        } else {
            vibrator.vibrate(96)
        }
    }
    binding.pinCodeView.shake(250).start()
    /**
     * The field is cleared right after the shake starts, so the animation plays over an already
     * empty field.
     */
    binding.pinCodeView.editText.setText("")
}
