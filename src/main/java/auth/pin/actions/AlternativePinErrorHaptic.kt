/*
 * Plays a short tick vibration for PIN input errors, using the vibrator service from the PIN
 * field's own context. Nothing happens if that service is not returned as a Vibrator.
 */
package auth.pin.actions

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.databinding.AlternativeLoginBinding

class AlternativePinErrorHaptic(private val binding: AlternativeLoginBinding) : () -> Unit by {
    val context = binding.pinCodeView.editText.context
    (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 and later use the platform's predefined tick effect.
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26–28 get a 32 ms one-shot at amplitude 255, the maximum; older versions get a
            // plain 32 ms vibration.
            vibrator.vibrate(VibrationEffect.createOneShot(32, 255))
        } else {
            vibrator.vibrate(32)
        }
    }
}
