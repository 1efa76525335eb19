/*
 * A MediatorLiveData that calls onChange with the previous and new value after each setValue, once
 * observers have been notified.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MediatorLiveData

class ObservedMediatorLiveData<T>(
    val onChange: (oldValue: T?, newValue: T) -> Unit) : MediatorLiveData<T>()
{


    override fun setValue(value: T) {
        val oldValue = getValue()
        super.setValue(value)
        onChange(oldValue, value)
    }
}
