package se.velrivik.pitch.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Custom wrapper for LifecycleOwner to provide a Lifecycle from an external source.
 */
class LifecycleOwnerWrapper(private val owner: LifecycleOwner) : LifecycleOwner {
    /**
     * Returns the wrapped owner's lifecycle on every call rather than a stored copy.
     */
    override fun getLifecycle(): Lifecycle {
        return owner.lifecycle
    }
}
