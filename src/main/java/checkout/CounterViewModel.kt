/*
 * View model with lazily created LiveData: an untyped state that starts with no value and a count
 * that starts at 0.
 */
package checkout

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.AppComponentViewModel

class CounterViewModel(app: Application) : AppComponentViewModel(app) {
    val stateLive by lazy { MutableLiveData<Any?>() }
    val countLive by lazy { MutableLiveData(0) }
}
