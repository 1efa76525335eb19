package app.binding2

import androidx.appcompat.widget.Toolbar
import se.velrivik.pitch.kbfc.R

/**
 * Shows the unmute item when the match is in the mute list and the mute item otherwise. A missing
 * menu or item is skipped.
 */
object MuteMenuBinder : Function2<Toolbar, Boolean, Unit> {
    override fun invoke(view: Toolbar, isInMuteList: Boolean) {
        view.menu?.findItem(R.id.mute_match_notifications)?.isVisible = !isInMuteList
        view.menu?.findItem(R.id.unmute_match_notifications)?.isVisible = isInMuteList
    }
}
