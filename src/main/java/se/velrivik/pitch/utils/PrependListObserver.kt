/*
 * Observer that, on each change, publishes into the target a new list made of the emitted items
 * followed by the source LiveData's current items; a null source value adds nothing.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

class PrependListObserver<T>(
    private val source: LiveData<out Iterable<T>>,
    private val target: MutableLiveData<List<T>>
) :
    Observer<Iterable<T>> {
    override fun onChanged(t: Iterable<T>) {
        val newList = arrayListOf<T>()
        newList.addAll(t)
        source.value?.let {
            newList.addAll(it)
        }
        target.value = newList
    }
}
