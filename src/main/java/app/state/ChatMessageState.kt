package app.state

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData that view models expose for events (signal()) and UI state alike; observers get
 * the latest value, and subclasses may feed it from another source while it is active.
 */
open class ChatMessageState<T> : MutableLiveData<T>()
