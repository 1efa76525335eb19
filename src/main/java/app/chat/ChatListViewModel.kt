/*
 * Loads the chat list from a ChatManager when the view model is created and publishes it through
 * two LiveData: state moves from loading to hidden on success or to error on failure, and chats
 * receives the list on success.
 */
package app.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import io.reactivex.rxjava3.kotlin.subscribeBy
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.utils.AppComponentViewModel

class ChatListViewModel(app: Application) : AppComponentViewModel(app) {

    val chats = MutableLiveData<List<Chat>>()
    val state = MutableLiveData<ViewState>()

    /** The local chat list (there is no chat server). */
    private val chatManager = ChatManager()

    init {
        state.postValue(LoadingState())
        // postValue keeps these updates valid from whichever thread the callbacks run on.
        setDisposable(KEY_HISTORY, chatManager.getMock().subscribeBy(
            onError = { state.postValue(ErrorState(it, null)) },
            onSuccess = {
                state.postValue(HiddenState)
                chats.postValue(it)
            }
        ))
    }

    companion object {
        private const val KEY_HISTORY = "chats_history"
    }
}
