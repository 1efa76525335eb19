/*
 * A (View, Match) action that ignores both arguments, for places needing a click handler that does
 * nothing.
 */
package app.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.Match

object MatchClickNoOp : (View, Match) -> Unit {
    override fun invoke(view: View, match: Match) = Unit
}
