package se.velrivik.pitch.ui.fragment.shop.web

import ui.popup.KeyboardHeightListener

/**
 * The shop web screen's keyboard watcher (the job app.playback.CallbackWrapper does for this
 * screen). The scroll strip shows only while no keyboard covers the screen and the page is
 * scrolled; the bottom bar makes room for the keyboard. A height of zero or less counts as no
 * keyboard; the orientation is not used.
 */
class ShopWebKeyboardListener(private val fragment: ShopWebFragment) : KeyboardHeightListener {
    override fun onKeyboardHeightChanged(heightPx: Int, orientation: Int) {
        val keyboardShown = heightPx > 0
        fragment.setProgressVisible(!keyboardShown && fragment.scrollProgress > 0f)
        fragment.mainActivity.adjustContentOnKeyboardVisible(keyboardShown, heightPx)
    }
}
