/*
 * Observer that, on each change, publishes into the target a new list made of the source
 * LiveData's current items followed by the emitted items.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

class AppendListObserver<T>(
    private val source: LiveData<out Iterable<T>>,
    private val target: MutableLiveData<List<T>>
) :
    Observer<Iterable<T>> {
    override fun onChanged(t: Iterable<T>) {
        val newList = arrayListOf<T>()
        source.value?.let {
            newList.addAll(it)
        }
        newList.addAll(t)
        target.value = newList
    }
}
