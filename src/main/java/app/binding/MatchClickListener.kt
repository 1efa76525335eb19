/*
 * Wraps a (View, Match) lambda as View.OnClickListener; the item is cast to Match at click time.
 */
package app.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.Match

@Suppress("MemberVisibilityCanBePrivate")
class MatchClickListener(val clickAction: (View, Match) -> Unit, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) = clickAction(v, item as Match)
}
