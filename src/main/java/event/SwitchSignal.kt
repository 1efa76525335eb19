package event

import androidx.lifecycle.MutableLiveData

/**
 * An event a view model signals to its screen (a navigation step, a list cleanup): observers get
 * the latest value; postValue may be called from any thread.
 */
open class SwitchSignal<T> : MutableLiveData<T>()
