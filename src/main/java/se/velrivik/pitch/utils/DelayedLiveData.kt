/*
 * setValue and postValue store the value first, then post a PostValueRunnable or SetValueRunnable
 * built with this instance on a Handler bound to the constructing thread's looper; null values
 * post nothing, and earlier tasks stay queued.
 */
package se.velrivik.pitch.utils

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.tasks.PostValueRunnable
import app.tasks.SetValueRunnable

/**
 * LiveData that schedules a follow-up task [delayMillis] after every non-null value it receives.
 */
class DelayedLiveData<T>(private val delayMillis: Long) : MutableLiveData<T>(null) {

    private val handler = Handler()

    override fun postValue(value: T) {
        super.postValue(value)
        value?.let {
            handler.postDelayed(PostValueRunnable(this), delayMillis)
        }
    }

    override fun setValue(value: T) {
        super.setValue(value)
        value?.let {
            handler.postDelayed(SetValueRunnable(this), delayMillis)
        }
    }
}
