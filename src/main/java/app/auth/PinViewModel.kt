package app.auth

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.AppComponentViewModel

/**
 * The PIN screen's steps: create a PIN and repeat it, or change it (old PIN first, then the new
 * one, then repeat). A user who has a PIN starts by entering the old one.
 */
class PinViewModel(app: Application) : AppComponentViewModel(app) {

    enum class PinState(@StringRes val titleResId: Int, @StringRes val textResId: Int?) {
        CREATE(R.string.pin_create_subtitle, R.string.settings_create_pin),
        REPEAT(R.string.pin_repeat_subtitle, null),
        CHANGE_ENTER_OLD(R.string.pin_enter_old_subtitle, R.string.settings_change_pin),
        CHANGE_ENTER_NEW(R.string.pin_enter_new_subtitle, R.string.settings_change_pin)
    }

    /** The step a failed repeat or a failed check goes back to. */
    var initialState: PinState = if (pinCodeRepository.hasPinCode) PinState.CHANGE_ENTER_OLD else PinState.CREATE

    val stateSubject: BehaviorSubject<PinState> = BehaviorSubject.createDefault(initialState)

    private val stateData = MutableLiveData<PinState>(initialState)

    /** Read by the layout's binding. */
    @JvmField
    val state: LiveData<PinState> = stateData

    /** Reads and moves the current step. */
    inner class CurrentState {
        fun get(): PinState? = stateSubject.value
        fun set(value: PinState) = stateSubject.onNext(value)
    }

    val currentStateState = CurrentState()

    /** The first entry of a new PIN, compared with the repeat. */
    var mPin: String = ""

    /** A repeat that does not match, or a refused PIN. */
    val errorEvent = ChatMessageState<Unit>()

    /** The old PIN was not accepted. */
    val resetErrorEvent = ChatMessageState<Unit>()

    /** The new PIN is set and stored. */
    val createdEvent = ChatMessageState<Unit>()

    init {
        addDisposable(stateSubject.subscribe { stateData.postValue(it) })
    }
}
