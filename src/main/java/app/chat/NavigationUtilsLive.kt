package app.chat

import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.observableToLiveData

/*
 * The NavigationUtils calls of the chat view model, on the utils' extension functions (a member of
 * NavigationUtils with the same shape, when added, takes precedence).
 */

/** A LiveData that emits [list] itself whenever the list changes. */
fun <T, L : ObservableList<T>> NavigationUtils.toLiveData(list: L): LiveData<L> = list.observableToLiveData()

/** [source] mapped through [mapper]. */
fun <T, R> NavigationUtils.mapLive(source: LiveData<T>, mapper: (T) -> R): LiveData<R> = source.mapLiveData(mapper)
