/*
 * Provides a lifecycle whose state follows a LiveData value, mapped through stateHandler, but only
 * while the parent owner is resumed. Constructing it subscribes to the parent's lifecycle.
 * onResume starts observing the LiveData, and onPause stops observing and sets this lifecycle to
 * CREATED.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer

open class LiveDataAwareLifecycleOwner<T>(
    parentOwner: LifecycleOwner,
    private val liveData: LiveData<T>,
    private val stateHandler: (T) -> Lifecycle.State
) : DefaultLifecycleObserver, LifecycleOwner, Observer<T> {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        parentOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        log("Parent owner resumed")
        // observeForever is not bound to any lifecycle, so onPause is the only place that removes
        // the observer. A value that is already set is delivered at once.
        liveData.observeForever(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        log("Parent owner paused")
        liveData.removeObserver(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun log(str: String) {
        logger(this).log.info(str)
    }

    override fun onChanged(t: T) {
        val state = stateHandler.invoke(t)
        lifecycleRegistry.currentState = state
        log("Live data value changed: $t; New lifecycle state: $state")
    }
}
