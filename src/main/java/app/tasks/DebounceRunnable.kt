package app.tasks

import se.velrivik.pitch.utils.Debouncer

/** Posted by [Debouncer] with its delay; when it runs, the debouncer accepts calls again. */
class DebounceRunnable(private val debouncer: Debouncer) : Runnable {
    override fun run() {
        debouncer.release()
    }
}
