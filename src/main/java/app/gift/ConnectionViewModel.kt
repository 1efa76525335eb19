package app.gift

import android.app.Application
import app.state.ChatMessageState as MutableSingleLiveEvent
import se.velrivik.pitch.utils.AppComponentViewModel

class ConnectionViewModel(app: Application) : AppComponentViewModel(app) {

    val connected = MutableSingleLiveEvent<Boolean>()

    /**
     * Disconnects billing when the ViewModel is cleared, after the base cleanup runs.
     */
    override fun onCleared() {
        super.onCleared()
        billingService.disconnect()
    }
}
