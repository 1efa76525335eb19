package se.velrivik.pitch.utils

import android.os.Handler
import app.tasks.DebounceRunnable

/**
 * Defaults to 3000 ms; Handler() binds to the creating thread's Looper.
 */
class Debouncer(private val delayMillis: Long = 3000L) {
    private val handler = Handler()
    private val runnable = DebounceRunnable(this)

    private var isPending = false

    /** The delay has passed: the next call may run again. */
    internal fun release() {
        isPending = false
    }
}
