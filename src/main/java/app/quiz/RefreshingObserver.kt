package app.quiz

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Passes a refreshing flag on to SocialViewModel's loading state of the answered (kind 1) or the
 * unanswered list (kind 0).
 */
class RefreshingObserver(private val target: MediatorLiveData<Boolean>, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        target.postValue(value)
    }
}
