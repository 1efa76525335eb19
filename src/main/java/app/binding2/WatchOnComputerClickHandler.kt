/*
 * Opens the flavor-specific watch-on-computer URL with an ACTION_VIEW intent when the bound view
 * is clicked; the view itself is ignored.
 */
package app.binding2

import android.content.Intent
import android.net.Uri
import android.view.View
import se.velrivik.pitch.ui.fragment.WatchOnComputerFragment
import se.velrivik.pitch.utils.FlavorConfig

class WatchOnComputerClickHandler(
    private val fragment: WatchOnComputerFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(FlavorConfig.watchOnComputerUrl()))
        fragment.startActivity(intent)
    }
}
