package app.gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState as MutableSingleLiveEvent
import se.velrivik.pitch.utils.AppComponentViewModel

class ConnectionViewModel(app: Application) : AppComponentViewModel(app) {

    val connected = MutableSingleLiveEvent<Boolean>()

    /** Set while the gift purchase is being consumed (the gift-success screen's share button). */
    @JvmField val loading = MutableLiveData<Boolean>(false)

    /**
     * Disconnects billing when the ViewModel is cleared, after the base cleanup runs.
     */
    override fun onCleared() {
        super.onCleared()
        billingService.disconnect()
    }
}
