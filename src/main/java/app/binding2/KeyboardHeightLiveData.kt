package app.binding2

import android.app.Activity
import androidx.lifecycle.LiveData
import ui.popup.KeyboardHeightListener
import ui.popup.KeyboardPopup

/**
 * The soft keyboard's height in px (0 while it is closed) over a fullscreen screen, where the window
 * is not resized for the keyboard: a KeyboardPopup measures it while someone observes.
 */
class KeyboardHeightLiveData(private val activity: Activity) : LiveData<Int?>(0), KeyboardHeightListener {
    private var popup: KeyboardPopup? = null

    override fun onActive() {
        popup = KeyboardPopup(activity).also {
            it.listener = this
            // The popup needs the activity's window token, which the decor view has once attached.
            activity.window.decorView.post { if (popup === it) it.showIfAttached() }
        }
    }

    override fun onInactive() {
        popup?.clearAndDismiss()
        popup = null
    }

    override fun onKeyboardHeightChanged(heightPx: Int, orientation: Int) {
        postValue(heightPx)
    }
}
