/*
 * Triggers a 150 ms vibration through the given context's vibrator service.
 */
package live.stream.theq.theqkit.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.koin.KoinComponent
import org.koin.core.inject

object VibrationHelper : KoinComponent {

    private val prefsHelper: SessionStore by inject()

    private val context: Context by inject()


    fun vibrate2(context: Context) {

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // VibrationEffect exists only from API 26, so older devices use the duration-only
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))

        } else {

            vibrator.vibrate(150)

        }

    }

}
