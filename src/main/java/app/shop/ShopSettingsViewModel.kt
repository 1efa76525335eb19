/*
 * Holds the shop settings screen state as observable fields: user, message and title text, a
 * one-shot pending event, and a loading flag that starts false.
 */
package app.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppComponentViewModel

// ViewModel for ShopSettings
class ShopSettingsViewModel(app: Application) : AppComponentViewModel(app) {

    val user = MutableLiveData<User?>()
    val message = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    val pendingEvent = ChatMessageState<Void?>()
    val loading = MutableLiveData(false)
}
