/*
 * Wraps FieldLiveData so that each setValue also calls onChange with the value held before and the
 * value just set.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

class ObservedMutableLiveData<T> : FieldLiveData<T> {

    val onChange: (oldValue: T?, newValue: T) -> Unit

    constructor(
        onChange: (oldValue: T?, newValue: T) -> Unit
    ) : super() {
        this.onChange = onChange
    }

    // The initial value is stored without notifying onChange
    constructor(
        initialValue: T,
        onChange: (oldValue: T?, newValue: T) -> Unit
    ) : super(initialValue) {
        this.onChange = onChange
    }

    override fun setValue(value: T) {
        val oldValue: T? = getValue()
        super.setValue(value)
        // onChange runs after the value is stored.
        onChange(oldValue, value)
    }
}
