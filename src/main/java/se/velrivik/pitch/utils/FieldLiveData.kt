package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

/**
 * The value of a form field (a name, a phone number, a picked country) that a binding shows and
 * writes back; ObservedMutableLiveData is the form fields' kind that also reports each change.
 */
open class FieldLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(initialValue: T) : super(initialValue)
}
