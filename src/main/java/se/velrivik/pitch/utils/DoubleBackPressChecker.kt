package se.velrivik.pitch.utils

import android.os.Handler
import android.os.Looper

/**
 * State of MainActivity's back-twice-to-exit: the first press on feed sets pressedOnce, and
 * resetRunnable clears it again timeoutMs later.
 */
class DoubleBackPressChecker {
    var pressedOnce = false
    val handler = Handler(Looper.getMainLooper())
    val resetRunnable = Runnable { pressedOnce = false }
    val timeoutMs = 2000L
}
