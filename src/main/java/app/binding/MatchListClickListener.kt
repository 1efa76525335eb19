/*
 * Adapts a (View, Match) lambda to View.OnClickListener, casting the stored item only when
 * clicked.
 */
package app.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.Match

@Suppress("MemberVisibilityCanBePrivate")
class MatchListClickListener(val clickAction: (View, Match) -> Unit, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) = clickAction(v, item as Match)
}
