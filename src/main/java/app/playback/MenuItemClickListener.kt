package app.playback

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ui.popup.KeyboardHeightListener

/**
 * A screen's toolbar clicks and keyboard changes: a menu item goes to the fragment's
 * onOptionsItemSelected (MatchFragment, MailVerificationFragment); a keyboard height change pads the
 * bottom of the fragment's view by the keyboard's height, so the page's fields stay above it
 * (ShopWebViewFragment's KeyboardPopup).
 */
class MenuItemClickListener(private val fragment: Fragment) : Toolbar.OnMenuItemClickListener, KeyboardHeightListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = fragment.onOptionsItemSelected(item)

    override fun onKeyboardHeightChanged(heightPx: Int, orientation: Int) {
        fragment.view?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, heightPx) }
    }
}
