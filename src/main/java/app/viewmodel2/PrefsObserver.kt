package app.viewmodel2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Feeds a flag into a MediatorLiveData. Kind 4 (StoryCommentsViewModel.commentsShown): the
 * comments sheet's expanded flag decides whether comments show; a null flag counts as false.
 */
class PrefsObserver(private val result: MediatorLiveData<Boolean>, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            4 -> result.postValue(value == true)
            else -> throw IllegalStateException("PrefsObserver kind $kind")
        }
    }
}
