package se.velrivik.pitch.utils

import android.os.Handler
import androidx.lifecycle.MediatorLiveData

/**
 * The LiveData that LiveData.debounce returns: DebounceObserver schedules each source value on
 * handler and keeps the scheduled task in runnable, so a newer value replaces it.
 */
open class DebounceHolder<T> : MediatorLiveData<T>() {

    @JvmField
    var runnable: Runnable? = null

    /**
     * Handler() binds to the calling thread's Looper, so debounce must be called on a Looper
     * thread.
     */
    @JvmField
    val handler = Handler()
}
