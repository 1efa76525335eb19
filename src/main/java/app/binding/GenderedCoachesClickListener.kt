/*
 * Forwards a click to the listener with the stored item, which must be a GenderedCoaches or the
 * cast throws.
 */
package app.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.GenderedCoaches

class GenderedCoachesClickListener(
    private val listener: (View, GenderedCoaches) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v, item as GenderedCoaches)
    }
}
